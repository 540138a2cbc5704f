/*
 * Runs the jobs of the device list against monitors from Monitors, with the server started before
 * each test. Monitors are saved by address, the app is launched through the cover screen, and
 * views are reached either by their text or through reflection on the current screen's binding.
 * Intents the phone sends outside the app are read from phone.external to check system requests
 * and links. Dialogs and toasts posted from other threads are polled for in short sleeps, and each
 * poll ends after a fixed number of rounds and leaves the test's asserts to fail.
 */
package com.lorririx.battery.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.ble.BLEManager;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.TestApp;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.data.dao.AppDatabase;
import com.lorririx.battery.data.local.LocalDataSourceImpl;
import com.lorririx.battery.model.cover.CoverActivity;
import com.lorririx.battery.model.detail.DetailActivity;
import com.lorririx.battery.model.seach.SearchActivity;
import com.lorririx.ble.enable.BleEnableActivity;
import com.lorririx.module_base.bean.AppVersionBean;
import com.lorririx.module_base.permission.PermissionActivity;
import com.lorririx.module_base.progress.AppUgradeDialog;
import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import standin.Monitors;
import standin.StandinServer;

/**
 * The jobs from the launcher: start, Bluetooth on, add, the device list, delete, password
 * entry, exit. The app's own code keeps time by the wall clock for its double taps and double
 * backs, so taps meant to be apart wait a real half second.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListJobsTest {
    /**
     * Formatted with one digit into the four UUIDs of each saved device's UUIDConfig.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the app's repository in setUp, so it is the same object the screens use.
     */
    private Repository repository;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        StandinServer.start();
        repository = (Repository) Utils.getRepository();
        phone = new Phone();
    }

    /** Saves stand-in monitors (BatterySense with its password) as the add job does, then restarts the store. */
    private void save(int... numbers) {
        // Each number n is the monitor at mac(n).
        for (int n : numbers) {
            repository.addDevice(new BLEDevice(Monitors.get(mac(n)), new UUIDConfig(String.format(FFF, 0),
                    String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        }
        // Only monitor 1 gets a password. aLockedMonitor overwrites it with an empty one to lock
        // it.
        SPUtils.getInstance().put("password" + mac(1), "1234");
        TestApp.resetStore();
        LocalDataSourceImpl.getInstance();
    }

    private static String mac(int n) {
        // Only one digit fits the address's last part, so n ranges from 1 to 9; the tests use 1 to
        // 5.
        return "C4:7F:51:00:00:0" + n;
    }

    /** Launches the app, lets the server's answer on the app release arrive, runs past the cover. */
    private Activity launch() throws InterruptedException {
        assertTrue(phone.launch() instanceof CoverActivity);
        // It waits up to 5 s while the repository still holds the release answer to show, then
        // gives the screens 5 s.
        for (int i = 0; i < 50 && repository.isShowAppVersionBean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return phone.run(5000);
    }

    private List<String> texts() {
        return Phone.texts(phone.current().getWindow().getDecorView());
    }

    private static List<String> texts(Dialog dialog) {
        return Phone.texts(dialog.getWindow().getDecorView());
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A closed dialog counts as none, so callers that dereference it fail when nothing is
        // open.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the text in the dialog on top. */
    private void tap(String text) {
        View root = dialog().getWindow().getDecorView();
        // Only shown views match, so text in a hidden layout or a closed dialog is not tapped.
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // The failure message lists the dialog's texts to show what was there instead.
        assertNotNull(text + " in " + Phone.texts(root), view);
        view.performClick();
        phone.run(300);
    }

    private void tapSlowly(View view) throws InterruptedException {
        // 550 ms of real time puts this tap past the half second the app's wall clock uses for
        // double taps.
        Thread.sleep(550);
        view.performClick();
        phone.run(300);
    }

    private static View find(View view, Predicate<View> test) {
        return Phone.find(view, v -> v.isShown() && test.test(v));
    }

    /** A view of the current screen's binding (main_activity: slots 1, 2, 6, 7, X panel 3, X 4, 5, tabs 11..17). */
    private View view(String name) {
        return (View) field(field(phone.current(), "binding"), name);
    }

    private static Object field(Object owner, String name) {
        // Walks up from the object's class until a class declares the field. A private binding
        // field declared in a base class is still found, and a name declared nowhere throws with
        // that name.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private Activity backKey() {
        // The screen that run returns afterwards is the one the back key led to.
        phone.back();
        return phone.run(100);
    }

    /** Waits for a toast that TUtil shows from its thread. */
    private String toast(int expected) throws InterruptedException {
        // It polls up to 2 s for the expected text and returns the latest toast either way, so the
        // caller's assertEquals shows what appeared instead.
        for (int i = 0; i < 20 && !app.getString(expected).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** PermissionActivity asks; the phone's user refuses. */
    private void refuse(Activity asking) {
        assertTrue(asking instanceof PermissionActivity);
        // The request PermissionActivity made is answered with one denied result.
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        phone.run(300);
    }

    @Test
    public void startConnectsTheSavedMonitorsOpensTheListAndShowsTheAppReleaseOnce() throws Exception {
        save(1, 2);
        // Both saved monitors must be connected by the time the list shows.
        assertTrue(launch() instanceof MainActivity);
        assertTrue(Monitors.get(mac(1)).isConnected() && Monitors.get(mac(2)).isConnected());
        Dialog release = dialog();
        assertTrue(release instanceof AppUgradeDialog);
        assertTrue(texts(release).toString(), texts(release).contains("Battery Monitor 1.9.0"));
        // The close icon shows, so this release can be dismissed.
        assertTrue(((View) field(field(release, "binding"), "ivCancel")).isShown());
        tap(app.getString(R.string.ok));
        assertFalse(release.isShowing());
        // OK opens the app's store page, the first intent sent out of the app.
        assertEquals("market://details?id=com.lorririx.battery", phone.external.get(0).getDataString());

        // Two taps more than half a second apart are not read as a double tap, and they open the
        // detail screen.
        tapSlowly(view("mboundView1"));
        tapSlowly(view("mboundView1"));
        assertTrue(phone.current() instanceof DetailActivity);
        assertTrue(backKey() instanceof MainActivity);
        // Back on the list, the release is not offered a second time.
        assertFalse(dialog() instanceof AppUgradeDialog);
    }

    @Test
    public void aForcedReleaseStaysOpenWithoutItsCloseIcon() {
        // notice_type "force" is what makes the dialog forced.
        AppVersionBean bean = new Gson().fromJson("{title: 'Battery Monitor 2.0', notice_type: 'force'}", AppVersionBean.class);
        AppUgradeDialog dialog = new AppUgradeDialog(phone.launch(), R.style.ActionSheetDialogStyle, bean);
        dialog.show();
        phone.run(100);
        assertFalse(((View) field(field(dialog, "binding"), "ivCancel")).isShown());
        // Here OK leaves the dialog open, and the dialog cannot be cancelled.
        tap(app.getString(R.string.ok));
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void locationRefusedWithoutConsentAsksForItEachStartUntilAgreed() throws Exception {
        save(1, 2);
        // With location denied, the launch goes to PermissionActivity.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        phone.launch();
        refuse(phone.run(3000));
        assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(List.of("Welcome to Battery Monitor",
                "Agree", "Disagree")));
        TextView message = (TextView) field(dialog(), "messageTv");
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        // The welcome text's first link is the privacy page URL.
        assertEquals(app.getString(R.string.private_url), links[0].getURL());
        tap(app.getString(R.string.disagree));
        // Disagreeing shows a toast and still lets the list open.
        assertEquals(app.getString(R.string.permission_never_ask_again), toast(R.string.permission_never_ask_again));
        assertTrue(phone.run(500) instanceof MainActivity);

        // Two backs close the app, as backTwice shows, so the next launch starts afresh and asks
        // again.
        backKey();
        backKey();
        phone.launch();
        refuse(phone.run(3000));
        tap(app.getString(R.string.agree));
        // Agreeing records consent under FIRST_LOCATION.
        assertTrue(SPUtils.getInstance().getBoolean("FIRST_LOCATION", false));
        assertTrue(phone.run(500) instanceof MainActivity);
    }

    @Test
    public void anInterruptedPermissionRequestCountsAsRefused() throws Exception {
        save(1, 2);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        phone.launch();
        Activity asking = phone.run(3000);
        assertTrue(asking instanceof PermissionActivity);
        // Android reports an interrupted request with empty permission and result arrays.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode,
                new String[0], new int[0]);
        phone.run(300);
        assertNotNull(dialog());
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(app.getString(R.string.agree)));
    }

    /** Starts with Bluetooth off and answers the system's question that BleEnableActivity asks. */
    private void answerBluetooth(boolean on) {
        save(1, 2);
        // The adapter reads off, so the launch ends on BleEnableActivity, which sends the system's
        // enable request out of the app.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        phone.launch();
        Activity asking = phone.run(3000);
        assertTrue(asking instanceof BleEnableActivity);
        Intent system = phone.external.get(0);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, system.getAction());
        // The adapter's new state is set before the result arrives, so the app sees the two agree.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(asking).receiveResult(system, on ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Test
    public void bluetoothOffIsTurnedOnThroughTheSystemAndTheMonitorsConnect() throws Exception {
        answerBluetooth(true);
        assertTrue(phone.run(5000) instanceof MainActivity);
        assertTrue(Monitors.get(mac(1)).isConnected() && Monitors.get(mac(2)).isConnected());
    }

    @Test
    public void bluetoothRefusedShowsTheHintAndTheList() throws Exception {
        answerBluetooth(false);
        assertEquals(app.getString(R.string.open_ble), toast(R.string.open_ble));
        assertTrue(phone.run(1000) instanceof MainActivity);
        // Refused, the list opens but monitor 1 stays unconnected.
        assertFalse(Monitors.get(mac(1)).isConnected());
    }

    @Test
    public void bluetoothTurnedOnAsTheAppAsksClosesTheAskingScreen() throws Exception {
        save(1, 2);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        phone.launch();
        // Only the main looper is run, so BleEnableActivity is queued but not started when
        // Bluetooth goes on.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(BleEnableActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(phone.run(3000) instanceof MainActivity);
        // No enable request was sent to the system.
        assertTrue(phone.external.isEmpty());
    }

    @Test
    public void withBluetoothTurnedOffOnTheListNoScanRuns() throws Exception {
        save(1, 2);
        launch();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // the scan under way ends at its 8 s timeout
        phone.run(10_000);
        // 150 checks 100 ms apart find no scan for 15 s after the timeout.
        for (int i = 0; i < 150; i++) {
            assertFalse(BLEManager.getInstance().isScanning());
            phone.run(100);
        }
    }

    @Test
    public void addSavesAndConnectsTheMonitorsFoundUpToFour() throws Exception {
        save(1, 2);
        launch();
        phone.current().findViewById(R.id.btn1).performClick();
        assertTrue(phone.run(300) instanceof SearchActivity);
        // The ripple's animator exists once the search screen is up.
        assertNotNull(field(view("searchRippleView"), "mAnimator"));
        phone.run(4000);
        // the three in range that no phone is connected to (a connected monitor doesn't advertise)
        assertEquals(3, field(view("searchPointView"), "mPointCount"));
        assertTrue(view("searchPointView").getHeight() > 0);

        // The search ends by itself within 10 s and returns to the list.
        assertTrue(phone.run(10_000) instanceof MainActivity);
        List<String> names = new ArrayList<>();
        for (DeviceInfo info : repository.getDevices()) {
            names.add(info.getName());
        }
        // The list holds at most four, so only two of the three found are added after the two
        // saved.
        assertEquals("[BatterySense, BVM02, CarCell, BatMonitor]", names.toString());
        assertEquals(4, AppDatabase.getInstance(app).getDeviceDao().loadAllDevices().size());
        phone.run(3000);
        assertTrue(Monitors.get(mac(3)).isConnected() && Monitors.get(mac(4)).isConnected());

        // A fifth add is refused with a toast and the list stays open.
        phone.current().findViewById(R.id.btn1).performClick();
        assertEquals(app.getString(R.string.add_most), toast(R.string.add_most));
        assertTrue(phone.run(300) instanceof MainActivity);
    }

    @Test
    public void theSearchEndsOnItsCancelTextAndOnBack() throws Exception {
        save(1, 2);
        // With 4 and 5 out of range, the search finds only monitor 3.
        Monitors.get(mac(4)).setInRange(false);
        Monitors.get(mac(5)).setInRange(false);
        launch();
        phone.current().findViewById(R.id.btn1).performClick();
        phone.run(4000);
        // Ending the search with its cancel text still saves monitor 3, which then connects.
        view("searchEnterTv").performClick();
        assertTrue(phone.run(3000) instanceof MainActivity);
        assertEquals(3, repository.getDevices().size());
        assertTrue(Monitors.get(mac(3)).isConnected());

        Monitors.get(mac(4)).setInRange(true);
        phone.current().findViewById(R.id.btn1).performClick();
        phone.run(4000);
        // Back also ends the search and saves what it found.
        assertTrue(backKey() instanceof MainActivity);
        assertEquals(4, repository.getDevices().size());
        phone.run(3000);
        assertTrue(Monitors.get(mac(4)).isConnected());
    }

    @Test
    public void theListShowsEachMonitorItsChartAndOpensTheDetail() throws Exception {
        save(1, 2, 3);
        launch();
        // Monitor 3 goes out of range after the launch, and its slot reads Offline.
        Monitors.get(mac(3)).setInRange(false);
        phone.run(2000);
        assertTrue(texts().toString(), texts().containsAll(List.of("BatterySense", "12.62v", "Charge 96%", "Connected",
                "BVM02", "12.48v", "Charge 88%", "CarCell", "Offline")));
        // the charge is the average of the last 30 readings, one a second
        phone.run(30_000);
        Monitors.get(mac(2)).setVoltage(1200);
        phone.run(31_000);
        assertTrue(texts().toString(), texts().containsAll(List.of("12.00v", "Charge 45%")));

        // This tab puts the chart on the device at index 1, whose readings list the chart holds as
        // the same object.
        tapSlowly(view("mboundView13"));
        View chart = view("mChartView");
        assertSame(repository.getDevices().get(1).getCurVols(), field(chart, "mRealTimeData"));
        assertEquals(1, field(chart, "pos"));

        tapSlowly(view("mboundView2"));
        assertTrue(phone.current() instanceof DetailActivity);
        assertEquals(mac(2), repository.getCurrentDevice().getMac());
        backKey();
        tapSlowly(view("mboundView6"));
        assertTrue(phone.current() instanceof DetailActivity);
        assertEquals(mac(3), repository.getCurrentDevice().getMac());
    }

    @Test
    public void withNoneSavedDetailOpensOnAnEmptyDeviceAndWithOneOnIt() throws Exception {
        // With no monitor saved, the launch opens the detail screen on a device with an empty
        // address.
        assertTrue(launch() instanceof DetailActivity);
        assertEquals("", repository.getCurrentDevice().getMac());
        backKey();
        backKey();
        // Two backs leave no screen.
        assertNull(phone.current());
        save(2);
        launch();
        // the detail screen reads the monitor's history under a loading screen
        assertTrue(ActivityManager.getInstance().hasActivity(DetailActivity.class));
        assertEquals(mac(2), repository.getCurrentDevice().getMac());
    }

    @Test
    public void deleteRemovesTheMonitorFromListAndStoreAndDisconnectsIt() throws Exception {
        save(1, 2, 3);
        launch();
        // A long press shows the panel at mboundView3 and animates mboundView2.
        view("mboundView1").performLongClick();
        phone.run(300);
        assertEquals(View.VISIBLE, view("mboundView3").getVisibility());
        assertNotNull(view("mboundView2").getAnimation());

        // The delete control asks for confirmation before anything is removed.
        view("mboundView5").performClick();
        phone.run(300);
        assertTrue(texts(dialog()).contains(app.getString(R.string.delete_device)));
        tap(app.getString(R.string.ok));
        phone.run(1000);
        // BVM02 is removed from both the repository and the database, disconnected, and the panel
        // closes.
        assertEquals(2, repository.getDevices().size());
        assertEquals(2, AppDatabase.getInstance(app).getDeviceDao().loadAllDevices().size());
        assertFalse(texts().toString(), texts().contains("BVM02"));
        assertFalse(Monitors.get(mac(2)).isConnected());
        assertEquals(View.GONE, view("mboundView3").getVisibility());

        view("mboundView1").performLongClick();
        phone.run(300);
        // The panel's cancel text closes it again.
        find(phone.current().getWindow().getDecorView(), v -> v instanceof TextView
                && app.getString(R.string.cancel).contentEquals(((TextView) v).getText())).performClick();
        phone.run(300);
        assertEquals(View.GONE, view("mboundView3").getVisibility());
        view("mboundView1").performLongClick();
        phone.run(300);
        // Back also closes the panel and keeps the list open.
        assertTrue(backKey() instanceof MainActivity);
        assertEquals(View.GONE, view("mboundView3").getVisibility());
    }

    @Test
    public void aLockedMonitorAsksForItsPasswordUntilTheRightOneUnlocksIt() throws Exception {
        save(1, 2);
        // An empty saved password locks monitor 1, so its voltage never shows.
        SPUtils.getInstance().put("password" + mac(1), "");
        launch();
        phone.run(2000);
        assertFalse(texts().toString(), texts().contains("12.62v"));

        tapSlowly(view("mboundView1"));
        // Two digits are refused with a format toast and the dialog stays open.
        enterPassword("12");
        assertEquals(app.getString(R.string.password_format), toast(R.string.password_format));
        // A well-formed wrong password brings up a "Wrong password" dialog, whose OK returns to
        // entry.
        enterPassword("1111");
        phone.run(500);
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("Wrong password"));
        tap(app.getString(R.string.ok));
        enterPassword("1234");
        phone.run(2000);
        assertTrue(texts().toString(), texts().contains("12.62v"));
        // The right password is saved under the monitor's key.
        assertEquals("1234", SPUtils.getInstance().getString("password" + mac(1), ""));
    }

    private void enterPassword(String password) {
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(app.getString(R.string.enter_the_pasword)));
        ((EditText) find(dialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText(password);
        tap(app.getString(R.string.ok));
    }

    @Test
    public void backTwiceOnTheListClosesEveryScreen() throws Exception {
        save(1, 2);
        launch();
        assertTrue(backKey() instanceof MainActivity);
        // The first back only shows the exit hint.
        assertEquals(app.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
        backKey();
        assertNull(phone.current());
        assertNull(ActivityManager.getInstance().getCurActivity());
        // After exit, every device's init step is back to 0.
        for (DeviceInfo info : repository.getDevices()) {
            assertEquals(0, info.getInitStep());
        }
    }
}
