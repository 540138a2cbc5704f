/*
 * Robolectric tests of the feedback screen against a local server that saves each upload and each
 * post as a file under target/standin-server. The static helpers withText, click and find are
 * shared with AboutHelpTest. Tests list a store directory before an action and remove those names
 * afterwards, so files left by earlier runs are not counted. The server answers on its own
 * threads, so results are awaited with waitFor, which keeps running the app until a condition
 * holds.
 */
package com.lorririx.battery.model.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.model.about.AboutActivity;
import com.lorririx.battery.model.setting.SettingActivity;
import com.lorririx.module_base.view.SDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The uploads and feedback subdirectories each get one file per upload or post.
     */
    private static final File STORE = new File("target/standin-server");
    private final Phone phone = new Phone();

    @Before
    public void startServer() throws Exception {
        StandinServer.start();
    }

    /**
     * contentEquals compares any CharSequence, so styled text matches as well as plain strings.
     */
    static View withText(View view, String text) {
        return Phone.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the row showing text (the text itself or the clickable row around it). */
    static void click(Activity activity, String text) {
        // The view or one of its ancestors must be clickable, or the climb runs past the view
        // tree.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static <T> T find(View view, Class<T> type) {
        return type.cast(Phone.find(view, type::isInstance));
    }

    /** Runs the app until done holds (the server answers on its own threads). */
    static void waitFor(Phone phone, BooleanSupplier done) throws InterruptedException {
        // Each round runs the app for 100 and sleeps 20 ms so server threads can answer, for up to
        // 20 000 ms of wall time; the final assert turns a timeout into a failure.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            phone.run(100);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> stored(String dir) {
        // A missing directory gives null, which becomes an empty list; the copy is mutable so
        // callers can removeAll.
        String[] names = new File(STORE, dir).list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // The run lets text listeners, such as the email check, react before the caller asserts.
        phone.run(100);
    }

    private RecyclerView files(Activity feedback) {
        return find(feedback.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Taps the empty slot and picks the source in the photo sheet; returns the intent for the other app. */
    private Intent addPicture(Activity feedback, int source) {
        files(feedback).getChildAt(0).performClick();
        phone.run(100);
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        phone.run(100);
        // The last recorded external intent is removed, so the next call finds its own intent at
        // the end.
        return phone.external.remove(phone.external.size() - 1);
    }

    private static void writePicture(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // A real 8×8 PNG, so the uploaded copy can be compared byte for byte.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void feedbackFromSettingsPostsTheTypedFeedbackWithTheUploadedPictureAndCloses() throws Exception {
        // Settings → about (AboutActivity) → feedback, the path a user takes.
        click(phone.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)), "Feedback");
        assertTrue(phone.run(100) instanceof AboutActivity);
        click(phone.current(), "Feedback");
        Activity feedback = phone.run(100);
        assertTrue(feedback instanceof FeedbackActivity);

        // This category is what the post later carries as type "3".
        click(feedback, "Charging test");
        text(feedback, R.id.et_subject, "Slow start");
        text(feedback, R.id.et_content, "It cranks slowly");
        // "me@" is not a valid address, so the check_email hint shows; the full address hides it
        // again.
        text(feedback, R.id.et_email, "me@");
        String emailError = feedback.getString(R.string.check_email);
        assertTrue(withText(feedback.getWindow().getDecorView(), emailError).isShown());
        text(feedback, R.id.et_email, "me@example.com");
        assertFalse(withText(feedback.getWindow().getDecorView(), emailError).isShown());

        Intent gallery = addPicture(feedback, R.id.tv_gallery);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crank.png");
        writePicture(picture);
        // Snapshot taken before the result arrives, so exactly one new upload can be found
        // afterwards.
        List<String> uploads = stored("uploads");
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(phone, () -> "Picture uploaded".equals(ShadowToast.getTextOfLatestToast()));
        List<String> uploaded = stored("uploads");
        uploaded.removeAll(uploads);
        assertEquals(1, uploaded.size());
        // The server's stored file must hold the same bytes as the picked file.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(STORE, "uploads/" + uploaded.get(0)).toPath()));
        // the picture first, then the empty slot
        assertEquals(2, files(feedback).getChildCount());
        // In a filled slot, child 1 holds the picture and child 2 is the remove control the camera
        // test taps.
        ViewGroup shown = (ViewGroup) files(feedback).getChildAt(0);
        assertNotNull(((ImageView) shown.getChildAt(1)).getDrawable());
        assertTrue(shown.getChildAt(2).isShown());

        List<String> posts = stored("feedback");
        // The photo sheet is still the latest dialog here, so waiting for a different SDialog
        // tells the result dialog apart from it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(phone, () -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog() instanceof SDialog);
        ImageView result = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageView.class);
        assertEquals(R.drawable.ic_submit_success, shadowOf(result.getDrawable()).getCreatedFromResId());
        // 800 after the dialog the screen is still open, and by 1 100 it has closed back to
        // AboutActivity.
        phone.run(800);
        assertFalse(feedback.isFinishing());
        phone.run(300);
        assertTrue(phone.current() instanceof AboutActivity);

        List<String> posted = stored("feedback");
        posted.removeAll(posts);
        assertEquals(1, posted.size());
        JsonObject post = JsonParser.parseString(new String(Files.readAllBytes(new File(STORE, "feedback/" + posted.get(0)).toPath()))).getAsJsonObject();
        assertEquals("3", post.get("type").getAsString());
        assertEquals("Slow start", post.get("subject").getAsString());
        assertEquals("It cranks slowly", post.get("description").getAsString());
        assertEquals("me@example.com", post.get("email").getAsString());
        // files is a JSON array holding exactly the name the server gave the upload.
        assertEquals("[\"" + uploaded.get(0) + "\"]", post.get("files").toString());
    }

    @Test
    public void submitAsksForTheSubjectThenTheDescriptionThenTheEmail() throws Exception {
        Activity feedback = phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        List<String> posts = stored("feedback");
        // the first category is chosen from the start, so its hint never comes
        for (int[] step : new int[][]{{0, R.string.check_subject}, {R.id.et_subject, R.string.check_content},
                {R.id.et_content, R.string.check_email}}) {
            // A zero field id means submitting with nothing typed. Filling each checked field with
            // "x" moves the hint on: check_subject, then check_content, then check_email, since no
            // email is ever typed.
            if (step[0] != 0) {
                text(feedback, step[0], "x");
            }
            feedback.findViewById(R.id.tv_submit).performClick();
            waitFor(phone, () -> feedback.getString(step[1]).equals(ShadowToast.getTextOfLatestToast()));
        }
        // The extra run gives any late post time to arrive before the directory is compared
        // unchanged.
        phone.run(500);
        assertEquals(posts, stored("feedback"));
    }

    @Test
    public void aCameraPictureIsUploadedAndRemovingItLeavesOneEmptySlot() throws Exception {
        Activity feedback = phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        Intent camera = addPicture(feedback, R.id.tv_camera);
        // The camera gets a fileprovider content uri under "temp" as its output, not a file uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.lorririx.battery.fileprovider/temp/" + output.getLastPathSegment(), output.toString());
        // the camera app writes the file behind that uri
        writePicture(new File(feedback.getExternalFilesDir("temp"), output.getLastPathSegment()));
        // Null data, since the picture is read from the output uri written just above.
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(phone, () -> "Picture uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the local file name after a "-", which ties the upload to this picture.
        assertTrue(stored("uploads").stream().anyMatch(name -> name.endsWith("-" + output.getLastPathSegment())));
        assertEquals(2, files(feedback).getChildCount());

        ((ViewGroup) files(feedback).getChildAt(0)).getChildAt(2).performClick();
        // Removing the only picture leaves a single slot, with the add icon (child 0) shown and
        // the remove control (child 2) hidden.
        phone.run(100);
        assertEquals(1, files(feedback).getChildCount());
        ViewGroup slot = (ViewGroup) files(feedback).getChildAt(0);
        assertTrue(slot.getChildAt(0).isShown());
        assertFalse(slot.getChildAt(2).isShown());
    }

    @Test
    public void aPickedPictureWhoseFileCantBeFoundIsNotUploaded() throws Exception {
        // a gallery app's provider that gives no file path column, and a Downloads document whose id is no number
        ShadowContentResolver.registerProviderInternal("gallery.example", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                // The cursor has only a display name column, so no file path can be read from it.
                MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DISPLAY_NAME});
                cursor.addRow(new Object[] {"car.png"});
                return cursor;
            }
            public String getType(Uri uri) { return "image/png"; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // Registering this resolve info makes the downloads authority count as a documents
        // provider, so the built uri is handled as a document uri.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        downloads.providerInfo.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        Activity feedback = phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        for (Uri picked : List.of(Uri.parse("content://gallery.example/images/7"),
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:12"))) {
            Intent album = addPicture(feedback, R.id.tv_gallery);
            shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
            // A fixed run rather than waitFor, since nothing should arrive. One child means the
            // list still holds only the empty slot, so no picture was added.
            phone.run(300);
            assertEquals(1, files(feedback).getChildCount());
        }
    }
}
