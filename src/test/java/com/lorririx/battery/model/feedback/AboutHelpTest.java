/*
 * Robolectric tests that walk from the settings screen to the about screen and to each help page.
 * The first test checks that the about screen shows the installed version name and a Q&A row, then
 * opens Q&A twice, once under the default locale and once under traditional Chinese, comparing the
 * URL each WebView loaded. The second test saves a 24 V monitor and its password, launches into
 * DetailActivity, and opens each tab's help page, the trip help and the settings help. Every help
 * page is left with back(), so the next tap starts from the screen that opened it.
 */
package com.lorririx.battery.model.feedback;

import static com.lorririx.battery.model.feedback.FeedbackTest.click;
import static com.lorririx.battery.model.feedback.FeedbackTest.find;
import static com.lorririx.battery.model.feedback.FeedbackTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.model.description.DescriptionActivity;
import com.lorririx.battery.model.detail.DetailActivity;
import com.lorririx.battery.model.detail.charge.ChargeFragment;
import com.lorririx.battery.model.detail.launch.LaunchFragment;
import com.lorririx.battery.model.setting.SettingActivity;
import com.lorririx.battery.model.x5_web.X5WebActivity;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import standin.Monitors;
import standin.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {
    /**
     * Filled with one digit per UUID, so String.format(FFF, 4) differs from String.format(FFF, 0)
     * only in that digit.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    /**
     * JUnit builds a new test instance for each test method, so each test drives its own Phone.
     */
    private final Phone phone = new Phone();

    /**
     * The test goes back() between two calls, so the second tap on about starts from the about
     * screen again.
     */
    private WebView qanda(Activity about) {
        click(about, "Q&A");
        Activity web = phone.run(100);
        assertTrue(web instanceof X5WebActivity);
        return find(web.getWindow().getDecorView(), WebView.class);
    }

    @Test
    public void aboutShowsTheVersionAndQandAKeepsTheLocalisedPage() throws Exception {
        click(phone.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)), "Feedback");
        Activity about = phone.run(100);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // getGlobalVisibleRect returns true only when part of the view is on screen, so a view
        // that exists but is hidden fails.
        assertTrue(withText(about.getWindow().getDecorView(), version).getGlobalVisibleRect(new Rect()));
        assertTrue(withText(about.getWindow().getDecorView(), "Q&A").getGlobalVisibleRect(new Rect()));

        WebView web = qanda(about);
        assertEquals("https://service.example/qa/en.html", shadowOf(web).getLastLoadedUrl());
        // the page's links are not followed
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        phone.back();
        // The previous default is restored in finally, so a failing assertion does not leave later
        // tests under the Chinese locale.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.TRADITIONAL_CHINESE);
            assertEquals("https://service.example/qa/cn.html", shadowOf(qanda(about)).getLastLoadedUrl());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Texts are joined with "|", so startsWith("Title|") holds only when the title is the page's
     * first text.
     */
    private String help(Runnable tap) {
        tap.run();
        Activity page = phone.run(100);
        assertTrue(page instanceof DescriptionActivity);
        List<String> texts = Phone.texts(page.getWindow().getDecorView());
        phone.back();
        return String.join("|", texts);
    }

    /**
     * Tries the first ImageView in the fragment and then mExplanationIv, and returns whichever was
     * made from btn_explanation; a null from findViewById is skipped.
     */
    private static ImageView explanation(Fragment fragment) {
        ImageView icon = find(fragment.requireView(), ImageView.class);
        for (ImageView view : new ImageView[]{icon, fragment.requireView().findViewById(R.id.mExplanationIv)}) {
            if (view != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.btn_explanation) {
                return view;
            }
        }
        throw new AssertionError("no explanation icon");
    }

    /**
     * Returns the first attached fragment of the given type, so the matching tab must have been
     * selected first.
     */
    private static Fragment fragment(Activity detail, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void helpPagesShowTheirTitleAndPageAndThe24VoltVariants() throws Exception {
        // This class has no @Before, so the server is started here before the app launches.
        StandinServer.start();
        Repository repository = (Repository) Utils.getRepository();
        // the 24 V monitor BatMonitor, saved with the password its dialog was answered with
        repository.addDevice(new BLEDevice(Monitors.get("C4:7F:51:00:00:04"), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        // The key is "password" followed by the same address as the saved device, so the two must
        // match.
        SPUtils.getInstance().put("passwordC4:7F:51:00:00:04", "0000");
        phone.launch();
        // Launch gets 10 000 rather than 100 to reach DetailActivity.
        Activity detail = phone.run(10_000);
        assertTrue(detail instanceof DetailActivity);

        // Selecting the tab attaches LaunchFragment before fragment() looks for it.
        detail.findViewById(R.id.start).performClick();
        String launch = help(() -> explanation(fragment(detail, LaunchFragment.class)).performClick());
        assertTrue(launch, launch.startsWith("Starting voltage|") && launch.contains("(24 V system)"));
        detail.findViewById(R.id.charging).performClick();
        String charge = help(() -> explanation(fragment(detail, ChargeFragment.class)).performClick());
        assertTrue(charge, charge.startsWith("Charging test|") && charge.contains("of a 24 V system"));
        // The driving tab is given a run before its btn2 is tapped.
        detail.findViewById(R.id.driving).performClick();
        phone.run(100);
        String trips = help(() -> detail.findViewById(R.id.btn2).performClick());
        assertTrue(trips, trips.startsWith("About the trip record|") && trips.contains("Disclaimer:"));

        detail.findViewById(R.id.voltage).performClick();
        // On the voltage tab, btn1 opens SettingActivity, where the app-wide help lives.
        detail.findViewById(R.id.btn1).performClick();
        Activity settings = phone.run(100);
        assertTrue(settings instanceof SettingActivity);
        String app = help(() -> click(settings, "Help"));
        assertTrue(app, app.startsWith("Instructions|Clip the battery monitor"));
    }
}
