/*
 * Tests the history screen under Robolectric. Each test saves one monitor and its history records
 * in the repository, then opens the screen either by launching the whole app or by starting the
 * activity directly. It then picks days with the calendar, the arrows and the period spinner, and
 * checks two things: the chart samples held by the view model and the spreadsheet exported from
 * them. Chart samples are read off the main thread, so every step that changes the day goes
 * through settle. open must run before vm is used, because it takes vm from the screen's data
 * binding.
 */
package com.lorririx.battery.model.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.databinding.HistoryActivityBinding;
import com.lorririx.battery.model.detail.DetailActivity;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Monitors;
import standin.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private static final String SENSE = "C4:7F:51:00:00:01";
    private static final String BVM = "C4:7F:51:00:00:02";
    /**
     * Formatted with one digit into the service and characteristic UUIDs that save hands to
     * UUIDConfig.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    /**
     * One hour in milliseconds; record timestamps are midnight plus a whole number of these.
     */
    private static final long HOUR = 3600_000L;
    private final Phone phone = new Phone();
    /**
     * Set by open and read by settle and click, so it always belongs to the history screen opened
     * last.
     */
    private HistoryViewModel vm;

    @Test
    public void aDayPickedInTheCalendarShowsItsRecordsAndIsSharedAsASpreadsheet() throws Exception {
        // This test and the fourth start the server because they launch the whole app; the other
        // two start HistoryActivity directly.
        StandinServer.start();
        Repository repository = save(SENSE);
        // The monitor's password is kept under "password" plus its address, the same key the
        // device list tests use.
        SPUtils.getInstance().put("password" + SENSE, "1234");
        Calendar day = today(-3);
        // MTU records as the history read leaves them: 60 one-minute u16 samples, 12.40 V + hour
        List<HistoricalData> records = new ArrayList<>();
        // Hours 4 to 19 get a record and the rest of the day stays empty. Hour h's 60 samples all
        // read 1240 + h, so 1244 at 04:00 and 1259 at 19:00.
        for (int h = 4; h < 20; h++) {
            byte[] data = new byte[120];
            for (int i = 0; i < 120; i += 2) {
                // Big-endian: the high byte comes first, then the low byte.
                data[i] = (byte) ((1240 + h) >> 8);
                data[i + 1] = (byte) (1240 + h);
            }
            records.add(record(SENSE, day.getTimeInMillis() + h * HOUR, data));
        }
        repository.saveHistorys(records);
        phone.launch();
        // After the 10 s launch, the chart on the screen reached is tapped to open the history.
        phone.run(10_000).findViewById(R.id.mChartView).performClick();
        Activity history = open();

        history.findViewById(R.id.mDateIv).performClick();
        phone.run(500);
        Dialog calendar = ShadowDialog.getLatestDialog();
        View cal = calendar.findViewById(R.id.cal);
        // If three days ago falls in the previous month, the title row's left cell is tapped first
        // to go back to that month.
        if (day.get(Calendar.MONTH) != today(0).get(Calendar.MONTH)) {
            tap(cal, 0, 0); // the month before
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday, so the cell index is the 1st's weekday offset plus the day
        // minus one. For example, if the 1st is a Wednesday (offset 3), day 10 is cell 12, which
        // is column 5 of week row 3 (rows 0 and 1 are the title and the week days).
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Captured before the tap so that settle waits for the list that replaces this one.
        Object before = vm.getData().get();
        tap(cal, cell % 7, cell / 7 + 2);
        List<Integer> shown = settle(before);
        assertFalse(calendar.isShowing());
        assertTrue(Phone.texts(history.getWindow().getDecorView()).contains(date(day, "yyyy-MM-dd")));
        // One sample a minute, so 1440 slots for the day.
        assertEquals(24 * 60, shown.size());
        // Slot 239 (03:59) has no record and stays 0, slot 240 (04:00) is hour 4's 1244, and slot
        // 1199 (19:59) is hour 19's 1259.
        assertEquals(List.of(0, 1244, 1259), List.of(shown.get(4 * 60 - 1), shown.get(4 * 60), shown.get(20 * 60 - 1)));

        history.findViewById(R.id.ivData).performClick();
        phone.run(500);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Phone.texts(ask).toString().contains(date(day, "yyyy-MM-dd")));
        ((ViewGroup) ask.findViewById(R.id.click_lay)).getChildAt(0).performClick(); // OK
        phone.run(500);
        // The share intent is the last one the phone sent out of the app.
        Intent share = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorririx.battery.fileprovider", uri.getAuthority());
        // The shared file is read from the app's external "csv" folder under the name the URI ends
        // with.
        String sheet = sheet(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("csv"), uri.getLastPathSegment()));
        // The sheet writes samples as volts with two decimals: the empty 03:58 becomes 0.00V and
        // 1244 becomes 12.44V.
        assertTrue(sheet.contains(row(date(day, "yyyy-MM-dd 03:58"), "0.00V")));
        assertTrue(sheet.contains(row(date(day, "yyyy-MM-dd 04:00"), "12.44V")));
        assertTrue(sheet.contains(row(date(day, "yyyy-MM-dd 19:58"), "12.59V")));

        ((ViewGroup) history.findViewById(R.id.spinner).getParent()).getChildAt(0).performClick();
        assertTrue(phone.run(500) instanceof DetailActivity);
    }

    @Test
    public void theArrowsMoveADayAndThePeriodCoversItsDaysFromTheFirst() throws Exception {
        Repository repository = save(BVM);
        // Since the activity is started directly, the current device must be set first or the
        // screen would have no monitor to read.
        repository.setCurrentDevice(repository.getDevices().get(0));
        // an older record: 30 two-minute bytes, read as (byte ^ 1) * 9
        byte[] data = new byte[30];
        for (int i = 0; i < 30; i++) {
            data[i] = (byte) (140 + 2 * (i / 15));
        }
        Calendar recorded = today(-2);
        repository.saveHistorys(List.of(record(BVM, recorded.getTimeInMillis() + 6 * HOUR, data)));
        Activity history = phone.start(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        // open takes over the activity reached after the start and binds vm to it.
        history = open();

        click(history, R.id.mBeforeIv);
        // Two days back is the day of the record.
        List<Integer> shown = click(history, R.id.mBeforeIv);
        assertTrue(Phone.texts(history.getWindow().getDecorView()).contains(date(recorded, "yyyy-MM-dd")));
        assertEquals(24 * 30, shown.size());
        // With 30 slots an hour, hour 6 starts at slot 180 (1269); slot 179 is empty and slot 209
        // is the record's last sample (1287).
        assertEquals(List.of(0, 1269, 1287), List.of(shown.get(179), shown.get(180), shown.get(209)));
        click(history, R.id.mAfterIv);
        // One step forward is yesterday, which has no records.
        assertEquals(date(today(-1), "yyyy-MM-dd"), vm.getDate().get());
        history.findViewById(R.id.ivData).performClick();
        // Polled for up to 50 rounds.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20); // the toast is posted from a worker thread
            phone.run(100);
        }
        assertEquals("No records", ShadowToast.getTextOfLatestToast());

        // The spinner's second entry sets a period of two days.
        Object before = vm.getData().get();
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(1);
        settle(before);
        assertEquals(2, vm.getDay().get());
        // the end moved before the start swaps them; then the start goes back one more day
        click(history, R.id.mBeforeIv2);
        click(history, R.id.mBeforeIv2);
        shown = click(history, R.id.mBeforeIv);
        Calendar first = today(-3);
        List<String> texts = Phone.texts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(date(first, "yyyy-MM-dd"), "to", date(today(-1), "yyyy-MM-dd"))));
        assertEquals(3, vm.getDay().get());
        assertEquals(first.getTimeInMillis(), vm.getStartDate().get());
        // Three days of 720 slots each.
        assertEquals(3 * 24 * 30, shown.size());
        // The record's day is the second of the period, so its 06:00 slot is 720 + 180.
        assertEquals(1269, (int) shown.get(24 * 30 + 180));
        String sheet = sheet(vm.shareInfo());
        // Finds the first date and time in the sheet, which must be the period's first midnight
        // and not the first recorded hour.
        Matcher rows = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matcher(sheet);
        assertTrue(rows.find());
        assertEquals(date(first, "yyyy-MM-dd 00:00"), rows.group());
        assertTrue(sheet.contains(row(date(recorded, "yyyy-MM-dd 06:00"), "12.69V")));
    }

    @Test
    public void aDayIsExportedInItsHoursWithTheSampleOfTheEveningBeforeLeftOut() throws Exception {
        Repository repository = save(BVM);
        repository.setCurrentDevice(repository.getDevices().get(0));
        byte[] data = new byte[30];
        Arrays.fill(data, (byte) 140);
        // One record starts at 23:00 yesterday and one at 06:00 today. All their samples are 140,
        // which reads as 1269.
        repository.saveHistorys(List.of(record(BVM, today(0).getTimeInMillis() - HOUR, data),
                record(BVM, today(0).getTimeInMillis() + 6 * HOUR, data)));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        open();
        assertEquals(24 * 30 + 1, vm.getData().get().size()); // the chart leads with the evening's sample
        String sheet = sheet(vm.shareInfo());
        // The evening's sample that leads the chart does not become today's 00:00 row, which stays
        // empty.
        assertTrue(sheet.contains(row(date(today(0), "yyyy-MM-dd 00:00"), "0.00V")));
        assertTrue(sheet.contains(row(date(today(0), "yyyy-MM-dd 06:00"), "12.69V")));
    }

    @Test
    public void theMonitorsHoursAreDrawnAndExportedInTheirHourAndTodayEndsAtThePresentMinute() throws Exception {
        StandinServer.start();
        save(SENSE);
        SPUtils.getInstance().put("password" + SENSE, "1234");
        phone.launch();
        Activity detail = phone.run(10_000);
        // "Not now" on the firmware prompt: the app reads the monitor's history by itself
        TextView notNow = null;
        // The prompt comes from a worker, so shown dialogs are polled for up to 50 rounds for a
        // cancel button reading "Not now".
        for (int i = 0; i < 50 && notNow == null; i++) {
            Thread.sleep(20);
            phone.run(100);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                TextView cancel = shown.findViewById(R.id.cancel_btn);
                if (shown.isShowing() && cancel != null && "Not now".contentEquals(cancel.getText())) {
                    notNow = cancel;
                }
            }
        }
        // If the prompt never showed, notNow is still null and the test fails here.
        notNow.performClick();
        // These times bracket the run in which the history is read, so they bound the minute the
        // chart's last sample can fall on.
        long before = System.currentTimeMillis();
        phone.run(3000);
        long after = System.currentTimeMillis();
        detail.findViewById(R.id.mChartView).performClick();
        Activity history = open();

        // today: the hour in progress (settings entry 0, 12.62 V) ends at the present minute
        List<Integer> shown = vm.getData().get();
        int from = shown.size() - 24 * 60; // a sample of the day before may lead
        long midnight = today(0).getTimeInMillis();
        int last = shown.size() - 1;
        // Trailing empty slots are skipped to reach the last drawn minute.
        while (shown.get(last) == 0) {
            last--;
        }
        // For example, with before at 10:30:20 and after at 10:30:23, the last sample must sit in
        // slot from + 630.
        assertTrue(last >= from + (before - midnight) / 60_000 && last <= from + (after - midnight) / 60_000);
        assertEquals(1262, (int) shown.get(last));

        // settings entry 1 is the hour before: its engine run (minutes 25-60, 14.10 V) is drawn there
        long hour = before / HOUR * HOUR - HOUR;
        if (hour < midnight) {
            shown = click(history, R.id.mBeforeIv);
            midnight = today(-1).getTimeInMillis();
            from = shown.size() - 24 * 60;
        }
        // The slot of that hour's first minute within the day shown.
        int minute = from + (int) ((hour - midnight) / 60_000);
        // Minute 24 still reads 12.62 V, while minutes 25 and 59 are in the 14.10 V run.
        assertEquals(List.of(1262, 1410, 1410), List.of(shown.get(minute + 24), shown.get(minute + 25), shown.get(minute + 59)));
        String sheet = sheet(vm.shareInfo());
        Calendar at = Calendar.getInstance();
        // The rows at 22 and 26 minutes past that hour fall on either side of the run's start at
        // minute 25.
        at.setTimeInMillis(hour + 22 * 60_000);
        assertTrue(sheet.contains(row(date(at, "yyyy-MM-dd HH:mm"), "12.62V")));
        at.setTimeInMillis(hour + 26 * 60_000);
        assertTrue(sheet.contains(row(date(at, "yyyy-MM-dd HH:mm"), "14.10V")));
    }

    private static Repository save(String mac) {
        // Added to the app's own repository, which the screens read.
        Repository repository = (Repository) Utils.getRepository();
        repository.addDevice(new BLEDevice(Monitors.get(mac), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        return repository;
    }

    private static HistoricalData record(String mac, long hour, byte[] data) {
        HistoricalData record = new HistoricalData();
        record.setMac(mac);
        // The record's start time; each byte or sample pair is placed after it at the screen's own
        // spacing.
        record.setTimestamp(hour);
        record.setRequestTime(System.currentTimeMillis());
        record.setData(data);
        return record;
    }

    /**
     * Local midnight moved by the given number of days. The time is cleared before the days are
     * added, so a month or year boundary is handled by Calendar.
     */
    private static Calendar today(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, days);
        return day;
    }

    private static String date(Calendar day, String format) {
        return DateFormat.format(format, day).toString();
    }

    private Activity open() throws InterruptedException {
        Activity history = phone.run(500);
        assertTrue(history instanceof HistoryActivity);
        // The view model is taken from the data binding that owns the chart view.
        vm = ((HistoryActivityBinding) DataBindingUtil.findBinding(history.findViewById(R.id.mChartView))).getViewModel();
        // null as the old list means any first non-null list counts.
        settle(null);
        return history;
    }

    /** The chart's samples are read off the main thread: waits until they are replaced and stay. */
    private List<Integer> settle(Object before) throws InterruptedException {
        // It returns when four reads in a row see the same non-null list that is not before, each
        // read 40 ms plus 100 ms of app time apart. After 200 rounds it returns whatever list is
        // there, and the caller's asserts then fail on it.
        for (int still = 0, i = 0; still < 4 && i < 200; i++) {
            Object now = vm.getData().get();
            Thread.sleep(40);
            phone.run(100);
            // Identity comparison: an equal list that was replaced still counts as new, and any
            // change resets the count.
            still = now != null && now != before && now == vm.getData().get() ? still + 1 : 0;
        }
        return vm.getData().get();
    }

    private List<Integer> click(Activity activity, int id) throws InterruptedException {
        Object before = vm.getData().get();
        activity.findViewById(id).performClick();
        return settle(before);
    }

    /** Taps the calendar's cell: 7 columns, 8 rows (title, week days, six weeks). */
    private static void tap(View cal, int column, int row) {
        // Each tap lands at a cell's centre: the width is split into 7 and the height into 8.
        float x = (column + 0.5f) * cal.getWidth() / 7, y = (row + 0.5f) * cal.getHeight() / 8;
        // The down and up share one spot 10 ms apart, so the calendar sees a tap and not a drag.
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String sheet(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static String row(String time, String volts) {
        // One sheet row as the export writes it: two string cells, time then volts.
        return "<Row><Cell><Data ss:Type=\"String\">" + time + "</Data></Cell><Cell><Data ss:Type=\"String\">"
                + volts + "</Data></Cell></Row>";
    }
}
