/*
 * Drives the detail screen through Phone. Each test saves a monitor, launches the app until
 * DetailActivity shows, then clicks tabs, dialog buttons and toolbar icons and checks texts,
 * colours and which activity opens next. Helpers find only shown views by predicate, pick the
 * newest showing dialog that holds a text, and advance the app with phone.run. await also sleeps
 * in real time, for work done off the main looper. The phone field is set by detail() or by the
 * test itself, and click, await and open need it set first.
 */
package com.lorririx.battery.model.detail;

import static com.lorririx.battery.Phone.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.databinding.DetailFragmentRecordBinding;
import com.lorririx.battery.model.description.DescriptionActivity;
import com.lorririx.battery.model.detail.charge.ChargeFragment;
import com.lorririx.battery.model.detail.historyloading.HistoryLoadingActivity;
import com.lorririx.battery.model.detail.launch.LaunchFragment;
import com.lorririx.battery.model.detail.record.RecordFragment;
import com.lorririx.battery.model.detail.record.RecordViewModel;
import com.lorririx.battery.model.detail.voltage.VoltageFragment;
import com.lorririx.battery.model.detail.voltage.VoltageViewModel;
import com.lorririx.battery.model.history.HistoryActivity;
import com.lorririx.battery.model.upgrade.UpgradeActivity;
import com.lorririx.battery.utils.DeviceUtil;
import com.lorririx.battery.view.CustomCalendar;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.BatteryMonitor;
import standin.Monitors;
import standin.StandinServer;

/**
 * The monitor's detail screen as a user reaches it: launcher, cover, list, detail with one saved
 * monitor (the MTU monitor BatterySense of the stand-in, password 1234, firmware 2.11 while the
 * server offers 2.12).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * BatterySense, the monitor that most tests save.
     */
    private static final String SENSE = "C4:7F:51:00:00:01";
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    /**
     * One hour in milliseconds; hour starts are found by integer division by it and multiplying
     * back.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Replaced by each call to detail(); the helpers always use the newest Phone.
     */
    private Phone phone;

    /**
     * An empty password makes the detail screen ask for one, as the tab test shows; any saved
     * value skips the prompt.
     */
    private static Repository save(String mac, String password) {
        Repository repository = (Repository) Utils.getRepository();
        repository.addDevice(new BLEDevice(Monitors.get(mac), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        SPUtils.getInstance().put("password" + mac, password);
        return repository;
    }

    /** The detail screen with BatterySense (password 1234) on the tab of that id: the tab's page. */
    private View open(int tab, Class<? extends Fragment> type) throws Exception {
        // The 300 ms run after the tab click lets the pager switch before the page's fragment is
        // looked up.
        save(SENSE, "1234");
        Activity detail = detail();
        detail.findViewById(tab).performClick();
        phone.run(300);
        return page(detail, type);
    }

    private Activity detail() throws Exception {
        // The server starts before the new Phone launches the app. With one saved monitor the
        // launch has to end on DetailActivity within 10 s, or the test fails here.
        StandinServer.start();
        phone = new Phone();
        phone.launch();
        Activity shown = phone.run(10_000);
        assertTrue(shown instanceof DetailActivity);
        return shown;
    }

    private static View page(Activity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class in the support fragment manager; if
        // there is none, it fails with the class.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** The last shown dialog showing text. */
    private static Dialog dialog(String text) {
        // Searches newest first, so when several showing dialogs hold the text the latest one
        // wins. Dismissed dialogs are skipped, and the result is null when none matches.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog dialog : shown) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> match) {
        // Only views that are shown can match, so hidden pages and hidden parts of a dialog are
        // never returned.
        return Phone.find(view, v -> match.test(v) && v.isShown());
    }

    private void click(View root, String text) {
        // Matches the whole text exactly. If nothing matches, it fails and lists the root's texts;
        // the 300 ms run lets the click take effect.
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text + " in " + texts(root), view);
        view.performClick();
        phone.run(300);
    }

    /** Runs the app until done, giving the app's own threads (trip decoding, toasts, network) time. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 20 ms real sleep and 100 ms app time, so about 1 s real and 5 s app
        // time. It never fails by itself; callers assert afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            phone.run(100);
        }
    }

    private static String at(String pattern, long time) {
        // Formats a millisecond time in the default locale and time zone, for comparing with dates
        // the screens show.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    /** The toolbar's title, back icon, first and second right icon. */
    private static View bar(Activity activity, int index) {
        // Index 0 gives the row's second child (the title) and 1 its first child (the back icon);
        // 2 and 3 give the right icons btn1 and btn2.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0);
        return index < 2 ? row.getChildAt(index == 0 ? 1 : 0) : activity.findViewById(index == 2 ? R.id.btn1 : R.id.btn2);
    }

    @Test
    public void tabsSwitchPagesAndTheBarOnceThePasswordIsInAndBackTwiceExits() throws Exception {
        // Saved without a password, so opening the engine start tab must ask for one first.
        save(SENSE, "");
        Activity detail = detail();
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // the monitor asks for its password: the tab stays and the password dialog shows
        detail.findViewById(R.id.start).performClick();
        phone.run(300);
        assertEquals(0, pager.getCurrentItem());
        Dialog password = dialog(detail.getString(R.string.enter_the_pasword));
        assertNotNull(password);
        ((EditText) find(password.getWindow().getDecorView(), v -> v instanceof EditText)).setText("1234");
        click(password.getWindow().getDecorView(), detail.getString(R.string.ok));
        // A second of app time lets the password be checked before the tab is tried again.
        phone.run(1000);

        detail.findViewById(R.id.start).performClick();
        phone.run(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Engine start", texts(bar(detail, 0)).get(0));
        // On the engine start page only the first right icon shows, and the second keeps its space
        // while hidden; the trip page shows both.
        assertEquals(View.VISIBLE, bar(detail, 2).getVisibility());
        assertEquals(View.INVISIBLE, bar(detail, 3).getVisibility());
        detail.findViewById(R.id.driving).performClick();
        phone.run(300);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Trip record", texts(bar(detail, 0)).get(0));
        assertEquals(View.VISIBLE, bar(detail, 3).getVisibility());

        // one monitor: no back icon, and back twice leaves the app
        assertEquals(View.GONE, bar(detail, 1).getVisibility());
        // The first back press only shows a toast and keeps the activity; a second press right
        // after finishes it.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(detail.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void voltageTabShowsTheMonitorAndAHistoryReadShowsTheHourBeingRead() throws Exception {
        View page = open(R.id.voltage, VoltageFragment.class);
        Activity detail = phone.current();
        List<String> texts = texts(page);
        // The replacement date the monitor holds, in epoch seconds, passed through
        // DeviceUtil.setDiff the same way the page shows it.
        long replaced = LocalDate.of(2023, 3, 14).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (String shown : new String[]{"12.62v", "21 ℃", "96%", "9.85v", "BatterySense | Voltage chart",
                DeviceUtil.INSTANCE.setDiff(replaced, detail)}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // the monitor's test bytes: its 0x2A reply starts with the voltage (1262 = 04EE)
        page.findViewById(R.id.mVoltageTv).performLongClick();
        phone.run(300);
        // The raw reply in hex: the length byte 0x0A counts the ten bytes from the command through
        // the checksum.
        assertTrue(texts(page).toString(), texts(page).stream().anyMatch(t -> t.startsWith("0F 0A 2A 00 04 EE")));
        // The search icon opens HistoryActivity; back returns to the detail screen before the
        // history part starts.
        page.findViewById(R.id.mSearchIv).performClick();
        assertTrue(phone.run(300) instanceof HistoryActivity);
        phone.back();

        List<String> loading = new ArrayList<>();
        // Records each shown activity's class name and texts, so the loading screen is caught even
        // though it closes again within the run.
        phone.listener = shown -> loading.add(shown.getClass().getSimpleName() + texts(shown.getWindow().getDecorView()));
        // After storeHour, the app starts a history read by itself. Within 3 s the loading screen
        // shows the hour as yyyy-MM-dd HH:00, the app returns to the detail screen, and every
        // record has been stored.
        Monitors.get(SENSE).storeHour();
        phone.run(3000);
        assertTrue(loading.toString(), loading.get(0).startsWith(HistoryLoadingActivity.class.getSimpleName()));
        assertTrue(loading.toString(), loading.get(0).matches(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:00.*"));
        assertTrue(phone.current() instanceof DetailActivity);
        assertEquals(Monitors.get(SENSE).getHistory().size(), ((Repository) Utils.getRepository()).getHistorys(SENSE).size());
    }

    @Test
    public void engineStartTabShowsTheLastCrankingRecordAndItsVerdict() throws Exception {
        View page = open(R.id.start, LaunchFragment.class);
        Activity detail = phone.current();
        TextView voltage = page.findViewById(R.id.mVoltageTv);
        // 9.85v is the monitor's stored cranking record; startEngine takes the same hundredths, so
        // 700 shows as 7.00v.
        assertEquals("9.85v", voltage.getText().toString());
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("BatterySense | Starting voltage chart",
                detail.getString(R.string.starting_voltage_explanation))));
        assertEquals(detail.getColor(R.color.start_voltage_state_optimal), voltage.getCurrentTextColor());

        // a new engine start with a deep dip: the monitor tells the app, which reads the new record
        long before = System.currentTimeMillis();
        // The new start is announced by the monitor itself; the app reads the record and changes
        // the voltage, colour, explanation and time without any click.
        Monitors.get(SENSE).startEngine(700);
        phone.run(1000);
        assertEquals("7.00v", voltage.getText().toString());
        assertTrue(texts(page).toString(), texts(page).contains(detail.getString(R.string.starting_voltage_explanation1)));
        assertEquals(detail.getColor(R.color.start_voltage_state_poor), voltage.getCurrentTextColor());
        assertEquals(detail.getString(R.string.testing_time) + ":" + at("yyyy.MM.dd  HH:mm", before),
                ((TextView) page.findViewById(R.id.mTimeTv)).getText().toString());
        // Once a new record is shown, the voltage point is animated.
        assertNotNull(page.findViewById(R.id.mVoltagePointIv).getAnimation());
        // a record that opens with an empty sample: the lowest sample that holds a voltage
        ((Repository) Utils.getRepository()).getCurrentDevice().setLaunchData("00000012400098501180");
        phone.run(300);
        assertEquals("9.85v", voltage.getText().toString());

        // The explanation icon opens DescriptionActivity with item 3; the charging help uses 1 and
        // the trip help uses 2.
        page.findViewById(R.id.mExplanationIv).performClick();
        Activity help = phone.run(300);
        assertTrue(help instanceof DescriptionActivity);
        assertEquals(3, help.getIntent().getExtras().getInt("item"));
    }

    @Test
    public void theVoltageAndTripPagesStartWithNoMonitorChosen() {
        // With no current device, both view models start without failing and keep a null device.
        VoltageViewModel voltage = new VoltageViewModel();
        voltage.onStart();
        new RecordViewModel().onStart();
        assertNull(voltage.getMCurrentDevice().get());
    }

    @Test
    public void aStartOfThe24VoltMonitorIsDrawnOnTheViewsVoltLabels() throws Exception {
        // BatMonitor, the 24-volt monitor. Its password 0000 is saved so no prompt shows.
        String batMonitor = "C4:7F:51:00:00:04";
        save(batMonitor, "0000");
        Activity detail = detail();
        detail.findViewById(R.id.start).performClick();
        phone.run(300);
        View page = page(detail, LaunchFragment.class);
        // 1700 is 17.00 V in hundredths.
        Monitors.get(batMonitor).startEngine(1700);
        phone.run(1000);
        assertEquals("17.00v", ((TextView) page.findViewById(R.id.mVoltageTv)).getText().toString());
        List<float[]> lines = new ArrayList<>();
        // A Canvas that keeps the start and stop y of every drawLine call instead of drawing.
        page.findViewById(R.id.mChartView).draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new float[]{startY, stopY});
            }
        });
        // the grid's five lines come first, at the labels 6.0v to 30.0v; the curve follows
        float lowest = 0;
        // y grows downwards, so the largest y among the curve's lines is its lowest point on
        // screen.
        for (float[] line : lines.subList(5, lines.size())) {
            lowest = Math.max(lowest, Math.max(line[0], line[1]));
        }
        // The five grid lines sit at 6, 12, 18, 24 and 30 V, so index 1 is 12 V and index 2 is 18
        // V. 17 V lies 5/6 of the way from 12 to 18, and the curve's lowest point must be there
        // within half a pixel.
        float volts12 = lines.get(1)[0], volts18 = lines.get(2)[0];
        assertEquals(volts12 + (volts18 - volts12) * 5 / 6, lowest, 0.5f);
    }

    @Test
    public void chargingTestRunsWhileTheEngineRunsAndKeepsItsResult() throws Exception {
        View page = open(R.id.charging, ChargeFragment.class);
        Activity detail = phone.current();
        BatteryMonitor monitor = Monitors.get(SENSE);
        // The test is only offered after an engine start, just as the monitor test's status stays
        // 0 without one.
        monitor.startEngine(985);
        phone.run(1000);
        click(page, detail.getString(R.string.charge_page1_start));
        // page 2 while the monitor waits; the app asks for the test data 5 s later
        assertTrue(texts(page).toString(), texts(page).contains(detail.getString(R.string.charge_page2_testing)));
        assertNotNull(page.findViewById(R.id.mTestingIv).getAnimation());
        // The help icon on page 2 opens item 1; back returns to the test still running.
        page.findViewById(R.id.charging_test_explanation_second_iv).performClick();
        Activity help = phone.run(300);
        assertEquals(1, help.getIntent().getExtras().getInt("item"));
        phone.back();
        // The voltage is raised before the app asks for the data 5 s later, so the 5.5 s run
        // includes that request. The idle 14.10v does not follow this value; in the monitor test,
        // 1445 gave the same 1410.
        monitor.setVoltage(1560);
        // Taken right after the change, so the shown test time matches to the minute.
        long tested = System.currentTimeMillis();
        phone.run(5500);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("14.10v", "15.60v",
                detail.getString(R.string.idle_speed_charging_voltage_explanation, "14.10v"),
                detail.getString(R.string.high_speed_charging_voltage_explanation2, "15.60v"),
                detail.getString(R.string.charging_voltage_explanation2),
                detail.getString(R.string.testing_time) + ":" + at("yyyy.MM.dd HH:mm", tested))));

        // Test again goes back to page 1. Leaving through the first right icon and coming back
        // shows the stored result, not page 1.
        click(page, detail.getString(R.string.charge_page3_again));
        assertTrue(texts(page).toString(), texts(page).contains(detail.getString(R.string.charge_page1_start)));
        // back from another screen the stored result shows again
        bar(detail, 2).performClick();
        phone.run(300);
        phone.back();
        assertTrue(texts(page).toString(), texts(page).contains("15.60v"));

        click(page, detail.getString(R.string.charge_page3_again));
        // Out of range, a new start only shows a not-connected toast, and await polls until it
        // appears.
        monitor.setInRange(false);
        phone.run(500);
        click(page, detail.getString(R.string.charge_page1_start));
        String offline = detail.getString(R.string.device_not_connected);
        await(() -> offline.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(offline, ShadowToast.getTextOfLatestToast());

        // lost while testing: the test data is asked for again until the monitor is back
        monitor.setInRange(true);
        // 8 s of app time lets the app reach the monitor again before the next start.
        phone.run(8000);
        click(page, detail.getString(R.string.charge_page1_start));
        // Out of range for 6 s, past the 5 s point where the app asks for the data. Once the
        // monitor is back in range, the result page must appear within 8 s.
        monitor.setInRange(false);
        phone.run(6000);
        monitor.setInRange(true);
        phone.run(8000);
        assertTrue(texts(page).toString(), texts(page).contains(detail.getString(R.string.charging_voltage_explanation2)));
    }

    @Test
    public void tripRecordTabListsTheTripsOfTheMonitorsHistoryInTheirHoursAndJumpsToADay() throws Exception {
        save(SENSE, "1234");
        Activity detail = detail();
        // "Not now" on the firmware prompt: the app reads the monitor's history by itself
        await(() -> dialog(detail.getString(R.string.not_now)) != null);
        click(dialog(detail.getString(R.string.not_now)).getWindow().getDecorView(), detail.getString(R.string.not_now));
        // The present hour in epoch milliseconds, rounded down to a multiple of HOUR; the history
        // entries are counted back from it.
        long present = System.currentTimeMillis() / HOUR * HOUR;
        phone.run(3000);
        assertTrue(phone.current() instanceof DetailActivity);
        detail.findViewById(R.id.driving).performClick();
        RecyclerView list = page(detail, RecordFragment.class).findViewById(R.id.mainListview);
        // The trips are worked out off the main looper, so await's real sleeps give that work
        // time.
        await(() -> list.getChildCount() > 0);
        // the settings' history entries 1, 16 and 30 (hours before the present one) hold the engine
        // runs 25-60, 10-52 and 5-45
        long[][] runs = {{1, 25, 60}, {16, 10, 52}, {30, 5, 45}};
        List<String> texts = texts(list);
        for (long[] run : runs) {
            // Start of the hour for each run. Its trip shows as start - end in HH:mm and as a
            // length: 25 to 60 gives 35 mins.
            long hour = present - run[0] * HOUR;
            assertTrue(texts.toString(), texts.contains(at("HH:mm", hour + run[1] * 60_000) + " - "
                    + at("HH:mm", hour + run[2] * 60_000)));
            assertTrue(texts.toString(), texts.contains((run[2] - run[1]) + " mins"));
        }
        // Exactly three items, so nothing else in the history forms a trip.
        assertEquals(3, list.getAdapter().getItemCount());

        // the calendar (search icon) jumps to the day of the oldest trip: its first trip in the list
        Calendar day = Calendar.getInstance();
        // Start of the oldest trip: 30 hours back plus 5 minutes.
        day.setTimeInMillis(present - 30 * HOUR + 5 * 60_000);
        // The list runs newest first (1, 16 and 30 hours back). The oldest day's first entry is at
        // index 1 when the 16-hour trip falls on the same day, and at index 2 otherwise.
        int first = at("yyyy-MM-dd", present - 16 * HOUR + 10 * 60_000).equals(at("yyyy-MM-dd", day.getTimeInMillis())) ? 1 : 2;
        bar(detail, 2).performClick();
        phone.run(300);
        CustomCalendar calendar = ShadowDialog.getLatestDialog().findViewById(R.id.cal);
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            touch(calendar, 0, 0);
        }
        Calendar month = (Calendar) day.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index counts from the month's first weekday, with Sunday in column 0. A month
        // that starts on a Wednesday puts its 10th at 3 + 10 - 1 = 12, which is column 5 and grid
        // row 3, since day rows start at row 2.
        int cell = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        touch(calendar, cell % 7, cell / 7 + 2);
        // Reads the trip page's binding to see which list position the chosen day scrolled to.
        DetailFragmentRecordBinding binding = DataBindingUtil.getBinding(page(detail, RecordFragment.class));
        assertEquals(first, binding.getViewModel().getScrollPosition().get());

        // The second right icon on the trip page opens help item 2.
        bar(detail, 3).performClick();
        assertEquals(2, phone.run(300).getIntent().getExtras().getInt("item"));
    }

    private void touch(View view, int column, int row) {
        // Touches the centre of a cell in a grid of 7 columns and 8 rows spread over the whole
        // view. The down and up go to the same point at the same time, then 300 ms of app time
        // follows.
        float x = view.getWidth() * (column + 0.5f) / 7;
        float y = view.getHeight() * (row + 0.5f) / 8;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        phone.run(300);
    }

    @Test
    public void aOneSampleStopDoesNotSplitATrip() throws Exception {
        // BVM02 (no MTU): 30 two-minute samples an hour, low bit set while the engine is off
        String bvm = "C4:7F:51:00:00:02";
        // The detail screen is never launched here. The first saved device is BVM02, which becomes
        // the current device the trip page reads.
        Repository repository = save(bvm, "");
        repository.setCurrentDevice(repository.getDevices().get(0));
        byte[] samples = new byte[30];
        for (int i = 0; i < samples.length; i++) {
            // Indices 5 to 19 are running samples except 12, which is a lone stop. 15 samples of
            // two minutes each give one 30-minute trip, not two.
            samples[i] = (byte) (i >= 5 && i < 20 && i != 12 ? 0x88 : 0x8B);
        }
        HistoricalData hour = new HistoricalData();
        hour.setMac(bvm);
        // Five hours before the present hour, aligned to a multiple of HOUR in the same way as the
        // monitor's records.
        hour.setTimestamp(System.currentTimeMillis() / HOUR * HOUR - 5 * HOUR);
        hour.setData(samples);
        repository.saveHistorys(List.of(hour));

        RecordViewModel records = new RecordViewModel();
        records.onStart();
        // await runs phone, so a Phone has to exist before the wait; it is made after onStart so
        // the trip work has already begun.
        phone = new Phone();
        await(() -> records.getMDatas().get() != null);
        assertEquals(1, records.getMDatas().get().size());
        assertEquals("30 mins", records.getMDatas().get().get(0).cur.get());
    }

    @Test
    public void aNewerFirmwareShowsTheRedPointAndTheUpdatePromptOpensTheUpgrade() throws Exception {
        save(SENSE, "1234");
        Activity detail = detail();
        // The server offers 2.12 to this 2.11 monitor, so the prompt appears on its own after the
        // launch.
        await(() -> dialog(detail.getString(R.string.upgradealert)) != null);
        // The red point is the second child of the toolbar's parent.
        View point = ((ViewGroup) detail.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, point.getVisibility());
        Dialog prompt = dialog(detail.getString(R.string.upgradealert));
        assertNotNull(prompt);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(detail.getString(R.string.not_now)));
        // The 300 ms run inside click is enough for Yes to reach UpgradeActivity.
        click(prompt.getWindow().getDecorView(), detail.getString(R.string.yes));
        assertTrue(phone.current() instanceof UpgradeActivity);
    }
}
