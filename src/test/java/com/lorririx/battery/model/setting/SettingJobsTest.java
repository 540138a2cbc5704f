/*
 * Shared helpers and tests for the settings screen reached from the Detail screen. settings()
 * starts StandinServer, saves the SENSE monitor in the Repository with a chosen stored password,
 * launches the Phone and opens settings through btn1. DateAndPasswordTest statically imports
 * SENSE, app and the finder, tap and toast helpers, so their signatures are shared. A row is found
 * by its label text and taken as the label's parent, and an alert's hours sit in the sibling after
 * its check box. Tests check results on the monitor, on the current DeviceInfo, and in SPUtils or
 * LocalDataSourceImpl after TestApp.resetStore, and read toasts, dialogs and notifications through
 * Robolectric shadows.
 */
package com.lorririx.battery.model.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.TestApp;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.data.local.LocalDataSourceImpl;
import com.lorririx.battery.model.about.AboutActivity;
import com.lorririx.battery.model.description.DescriptionActivity;
import com.lorririx.battery.model.main.MainActivity;
import com.lorririx.battery.model.upgrade.UpgradeActivity;
import com.lorririx.battery.view.pickerview.lib.WheelView;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.BatteryMonitor;
import standin.Monitors;
import standin.StandinServer;

/** Detail -> settings icon -> the settings screen, its rows and the alerts they switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * The monitor under test: the key for Monitors, the Repository and the "password" preference.
     */
    static final String SENSE = "C4:7F:51:00:00:01";
    /**
     * A UUID template whose %d takes one digit; settings() fills it with 0, 4, 0 and 3 for the
     * UUIDConfig.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    /**
     * The Robolectric application, used for strings and system services.
     */
    static final Context app = RuntimeEnvironment.getApplication();

    /** Saves BatterySense with password as the stored one, launches the app and opens the settings from Detail. */
    static Activity settings(Phone phone, String password) throws Exception {
        StandinServer.start();
        Repository repository = (Repository) Utils.getRepository();
        // The device is saved before launch, so the app starts with it already known.
        repository.addDevice(new BLEDevice(Monitors.get(SENSE), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        // The key is "password" followed by the address; "0000" here leaves the device with a
        // refused password, as the lock test shows.
        SPUtils.getInstance().put("password" + SENSE, password);
        phone.launch();
        // Ten seconds let the launch reach Detail; btn1 there opens settings.
        phone.run(10_000).findViewById(R.id.btn1).performClick();
        Activity shown = phone.run(1000);
        // Failure prints the activity actually shown.
        assertTrue(shown.toString(), shown instanceof SettingActivity);
        return shown;
    }

    /** The first view under view of type, showing text when text is given. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // With text null, the first view of the type matches; with text given, each match is cast
        // to TextView, so only TextView types fit then.
        return type.cast(Phone.find(view, v -> type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))));
    }

    static View dialog() {
        // Throws if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static TextView label(Activity activity, int label) {
        return find(activity.getWindow().getDecorView(), TextView.class, app.getString(label));
    }

    /** The settings row whose label is label. */
    static View row(Activity activity, int label) {
        // Works only while each label sits directly inside its row view.
        return (View) label(activity, label).getParent();
    }

    /** The row below view. */
    static View next(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // The next sibling at index + 1; for the last child, getChildAt gives null.
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    static Activity tap(Phone phone, View view) {
        // performClick fires even on a non-clickable view; 300 ms lets any new screen start, and
        // run returns the screen now shown.
        view.performClick();
        return phone.run(300);
    }

    static void tapOk(Phone phone) {
        // Taps the text matching the app's ok string in the latest dialog.
        tap(phone, find(dialog(), TextView.class, app.getString(R.string.ok)));
    }

    /** A finger down and up on view: unlike performClick, this honours the view's clickable flag. */
    private static void touch(Phone phone, View view) {
        // Both events share down time t; the up comes 50 ms later at (1, 1), inside the view, so
        // it is a short tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        phone.run(300);
    }

    /** The latest toast; TUtil shows it from a thread of its own, so it comes a moment later. */
    static String toast() throws InterruptedException {
        // 200 ms of real time for the toast thread to post, then the main looper runs the post.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The hours shown in the row below an alert's check box. */
    private static String hours(View box) {
        // Child 1 of the row after the box holds the hours text.
        return ((TextView) ((ViewGroup) next(box)).getChildAt(1)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView());
    }

    /**
     * Each row in turn: name, voltage, temperature unit, clear history, the links, restart and
     * delete.
     */
    @Test
    public void theSettingsShowTheMonitorAndEachRowDoesItsWork() throws Exception {
        Phone phone = new Phone();
        List<Activity> shown = new ArrayList<>();
        // Every activity shown is recorded, since MainActivity may not be on top when checked.
        phone.listener = shown::add;
        Activity setting = settings(phone, "1234");
        DeviceInfo info = ((Repository) Utils.getRepository()).getCurrentDevice();
        BatteryMonitor monitor = Monitors.get(SENSE);
        List<String> texts = texts(setting);
        assertTrue(texts.toString(), texts.containsAll(List.of("BatterySense", "Every 2 hours", "Auto", "℃",
                app.getString(R.string.discover_new_version))));

        tap(phone, row(setting, R.string.setting_name));
        find(dialog(), EditText.class, null).setText("Van battery one");
        tapOk(phone);
        // "Van battery one" is kept as its first ten characters, "Van batter".
        assertEquals("Van batter", info.getName());
        tap(phone, row(setting, R.string.setting_voltage));
        tap(phone, find(dialog(), TextView.class, "24V"));
        tapOk(phone);
        tap(phone, row(setting, R.string.setting_temp));
        tap(phone, find(dialog(), TextView.class, app.getString(R.string.setting_temp_f)));
        tapOk(phone);
        // Two seconds let the three changes be applied and shown.
        phone.run(2000);
        assertTrue(texts(setting).containsAll(List.of("Van batter", "24V", "℉")));
        // Choosing Fahrenheit stores 1 under "temp"; 0 is only the default read.
        assertEquals(1, SPUtils.getInstance().getInt("temp", 0));
        // the next voltage read takes the monitor as a 24 V one
        assertTrue(info.isIs24());

        tap(phone, row(setting, R.string.setting_clear_history));
        tapOk(phone);
        assertEquals(app.getString(R.string.clean_cache_success), toast());
        // History is cleared both on the monitor and in the Repository.
        assertTrue(monitor.getHistory().isEmpty());
        assertTrue(((Repository) Utils.getRepository()).getHistorys(SENSE).isEmpty());

        tap(phone, row(setting, R.string.setting_privacy));
        // Privacy leaves the app: the intent captured in phone.external carries private_url.
        assertEquals(Uri.parse(app.getString(R.string.private_url)), phone.external.get(0).getData());
        // Help opens DescriptionActivity with "item" 0; -1 would mean no extra was sent.
        assertEquals(0, tap(phone, row(setting, R.string.setting_help)).getIntent().getIntExtra("item", -1));
        assertTrue(phone.current() instanceof DescriptionActivity);
        phone.back();
        assertTrue(tap(phone, row(setting, R.string.feedback)) instanceof AboutActivity);
        phone.back();
        assertTrue(tap(phone, row(setting, R.string.setting_version)) instanceof UpgradeActivity);
        phone.back();

        tap(phone, row(setting, R.string.setting_restart));
        tapOk(phone);
        phone.run(2000);
        // Two seconds after the restart is confirmed, the monitor reads as disconnected.
        assertFalse(monitor.isConnected());

        tap(phone, row(setting, R.string.setting_delete));
        tapOk(phone);
        // Deleting empties the Repository and shows MainActivity at some point.
        assertTrue(((Repository) Utils.getRepository()).getDevices().isEmpty());
        assertTrue(shown.toString(), shown.stream().anyMatch(a -> a instanceof MainActivity));
        // After resetStore, LocalDataSourceImpl is empty too, so the deletion reached storage.
        TestApp.resetStore();
        assertTrue(LocalDataSourceImpl.getInstance().getDevices().isEmpty());
    }

    /**
     * With a refused password, the listed rows and the daily alert are locked; offline, clear
     * history answers device_not_connected.
     */
    @Test
    public void rowsAreLockedWhileAPasswordIsPendingAndOfflineRowsSayNotConnected() throws Exception {
        Phone phone = new Phone();
        // a stored password the monitor refuses
        Activity setting = settings(phone, "0000");
        DeviceInfo info = ((Repository) Utils.getRepository()).getCurrentDevice();
        // Checked but not accepted: the state that locks the rows.
        assertTrue(info.isCheckPassword() && !info.isPassword());
        for (int label : new int[]{R.string.replace_battery, R.string.setting_voltage, R.string.setting_version,
                R.string.setting_password, R.string.setting_clear_history, R.string.setting_restart}) {
            assertFalse(app.getString(label), row(setting, label).isClickable());
        }
        // Both the daily check box and its hours row below it are locked.
        assertFalse(label(setting, R.string.daily_notification).isClickable());
        assertFalse(next(label(setting, R.string.daily_notification)).isClickable());
        // touch, not tap, so the lock is honoured; the screen stays on settings.
        touch(phone, row(setting, R.string.replace_battery));
        assertTrue(phone.current() instanceof SettingActivity);

        Monitors.get(SENSE).setInRange(false);
        phone.run(1000);
        // Offline, clear history still opens its dialog, and confirming it gives the toast.
        touch(phone, row(setting, R.string.setting_clear_history));
        tapOk(phone);
        assertEquals(app.getString(R.string.device_not_connected), toast());
    }

    /**
     * Notification channel and first daily notice, daily set to no push and off, abnormal on at 3
     * hours with a repeat only after they pass, and the values stored.
     */
    @Test
    public void alertsSwitchTheirHoursShowAndNotificationsFollow() throws Exception {
        Phone phone = new Phone();
        Activity setting = settings(phone, "1234");
        DeviceInfo info = ((Repository) Utils.getRepository()).getCurrentDevice();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist for the notifications to be posted.
        assertNotNull(manager.getNotificationChannel("channel_id_1"));
        ShadowNotificationManager notifications = shadowOf(manager);
        // the first reading's notification starts the daily period: no second one on the next reading
        assertEquals(1, notifications.size());
        Notification first = notifications.getAllNotifications().get(0);
        // The text joins the device name with the reading; the title is the daily alert's label.
        assertEquals("BatterySense: battery at 96%, in good condition", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.daily_notification), first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        View daily = label(setting, R.string.daily_notification);
        View abnormal = label(setting, R.string.abnormal_notification);
        tap(phone, next(daily));
        // Item 0 of the hours wheel is no_push.
        find(dialog(), WheelView.class, null).setCurrentItem(0);
        tapOk(phone);
        assertEquals(app.getString(R.string.no_push), hours(daily));
        // Tapping the label toggles the alert; off, its hours row is hidden.
        tap(phone, daily);
        assertFalse(info.isDailyStatus());
        assertEquals(View.GONE, next(daily).getVisibility());

        // Cleared so later counts see only the abnormal alert.
        manager.cancelAll();
        tap(phone, abnormal);
        assertTrue(info.isAbnormalStatus());
        tap(phone, next(abnormal));
        // The abnormal wheel starts on item 1; item 3 reads "Every 3 hours".
        assertEquals(1, find(dialog(), WheelView.class, null).getCurrentItem());
        find(dialog(), WheelView.class, null).setCurrentItem(3);
        tapOk(phone);
        assertEquals("Every 3 hours", hours(abnormal));
        // switched on, the abnormal alert comes with the next reading, then not again within the 3 hours
        assertEquals(1, notifications.size());
        manager.cancelAll();
        // 1.5 s brings a reading that sends no alert.
        phone.run(1500);
        assertEquals(0, notifications.size());
        // 3 hours on (the wall clock can't be moved: the last alert's time is moved back instead)
        info.setAbnormalTime(info.getAbnormalTime() - 3 * 3600 - 1);
        phone.run(1500);
        assertEquals(1, notifications.size());
        TestApp.resetStore();
        // The stored copy after reset holds daily 0, abnormal 3, abnormal on and daily off.
        DeviceInfo stored = LocalDataSourceImpl.getInstance().getDevices().get(0);
        assertEquals(0, stored.getDaily());
        assertEquals(3, stored.getAbnormal());
        assertTrue(stored.isAbnormalStatus() && !stored.isDailyStatus());
    }
}
