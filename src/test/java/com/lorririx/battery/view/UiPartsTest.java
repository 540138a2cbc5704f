/*
 * Exercises the app's custom views and dialogs inside a bare AppCompatActivity under Robolectric.
 * The calendar dialog is tapped at computed cell centres and the number picker is dragged with
 * synthetic touch events. Dialogs are shown, dismissed and rebuilt along with the activity. Steps
 * that post work are followed by idle() so that posted draws, animations and listener calls have
 * run before the asserts.
 */
package com.lorririx.battery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.view.dialog.CalendarDialog;
import com.lorririx.battery.view.dialog.HistoryLoadingDialog;
import com.lorririx.battery.view.loading.LoadingDialog;
import com.lorririx.battery.view.pickerview.adapter.WheelNumAdapter;
import com.lorririx.battery.view.pickerview.view.PickerViewNum;
import com.lorririx.battery.view.pickerview.view.PickerViewTime;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.module_base.view.SDialog;
import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.Monitors;

@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    /**
     * Kept so tests can recreate or destroy the activity after setup.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup because AppCompat views need an AppCompat theme when they are inflated.
        controller.get().setTheme(R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms and runs every task due by then, including
        // delayed posts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Down time 0, event time as given, meta state 0; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        // Down at 0 ms and up at 10 ms at the same point reads as a short tap.
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_UP, x, y, 10);
        idle();
    }

    /** Taps the calendar cell at row (0 = title, 1 = weeks, 2.. = weeks of days) and column. */
    private static void tapCell(View calendar, int row, int column) {
        // The calendar is treated as 7 columns by 8 rows and tapped at a cell's centre, e.g. width
        // 700 and column 6 give x = 100 × 6.5 = 650.
        tap(calendar, calendar.getWidth() / 7f * (column + 0.5f), calendar.getHeight() / 8f * (row + 0.5f));
    }

    private static void tapDay(View calendar, Calendar month, int day) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday-first grid: the cells before the 1st plus day - 1. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4), day 10 gives 3 + 9 = 12, so row 3 and column 5.
        int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        tapCell(calendar, 2 + position / 7, position % 7);
    }

    @Test
    public void calendarHandsOnTheTappedDayMovesByMonthAndMarksDaysWithHistory() {
        // Cast to reach setCurrentDevice and saveHistorys on the app's repository.
        Repository repository = (Repository) Utils.getRepository();
        DeviceInfo device = new DeviceInfo();
        device.setMac("C4:7F:51:00:00:01");
        repository.setCurrentDevice(device);
        Calendar month = Calendar.getInstance();
        // Midnight on the 10th of this month, the day the history below falls on.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 10, 0, 0, 0);
        List<HistoricalData> history = new ArrayList<>();
        // Three records an hour apart on the 10th, each holding 30 zero bytes.
        for (int hour = 0; hour < 3; hour++) {
            HistoricalData data = new HistoricalData();
            data.setMac(device.getMac());
            data.setTimestamp(month.getTimeInMillis() + hour * 3600_000L);
            data.setData(new byte[30]);
            history.add(data);
        }
        repository.saveHistorys(history);

        List<String> days = new ArrayList<>();
        List<CalendarDialog.DayFinish> finishes = new ArrayList<>();
        // The dialog is given the repository, from which it reads the history it marks.
        CalendarDialog dialog = new CalendarDialog(activity, R.style.CalendarDialog, repository);
        dialog.setOnCalendarDialogListener(new CalendarDialog.OnCalendarDialogListener() {
            @Override
            public void onLeftRowClick() {
            }

            @Override
            public void onRightRowClick() {
            }

            @Override
            public void onDayClick(int position, String day, CalendarDialog.DayFinish finish) {
                days.add(day);
                finishes.add(finish);
            }
        });
        dialog.show();
        idle();
        View calendar = dialog.findViewById(R.id.cal);

        tapDay(calendar, month, 10);
        tapDay(calendar, month, 15);
        dialog.show();
        idle();
        // The title row's last column moves the calendar one month on; month.add keeps the test's
        // own calendar in step.
        tapCell(calendar, 0, 6);
        month.add(Calendar.MONTH, 1);
        tapDay(calendar, month, 15);

        Calendar now = Calendar.getInstance();
        String thisMonth = String.format(Locale.getDefault(), "%tY-%<tm", now);
        // Days come back as year-month-day strings: the 10th and 15th of this month, then the 15th
        // of the next.
        assertEquals(Arrays.asList(thisMonth + "-10", thisMonth + "-15",
                String.format(Locale.getDefault(), "%tY-%<tm-15", month)), days);
        // 3 of the day's 24 hours have history
        assertEquals(3, finishes.get(0).finish);
        // The 10th, with 3 of its 24 hours recorded, carries a finish count; the 15th has no
        // history, so its finish is null.
        assertEquals(24, finishes.get(0).all);
        assertNull(finishes.get(1));
    }

    @Test
    public void wheelNumAdapterPositionIHoldsMinPlusI() {
        // 24 - 1 + 1 = 24 items, and position 23 holds 1 + 23.
        WheelNumAdapter adapter = new WheelNumAdapter(1, 24, activity);
        assertEquals(24, adapter.getItemsCount());
        assertEquals(1, adapter.getItem(0));
        assertEquals(24, adapter.getItem(23));
    }

    @Test
    public void pickersHandBackTheChosenValue() {
        int[] chosen = new int[2];
        PickerViewNum picker = new PickerViewNum(activity, "Daily");
        picker.setOnNumSelectListener(num -> chosen[0] = num);
        picker.setNum(5, 0, 24);
        picker.show();
        idle();
        View wheel = picker.findViewById(R.id.picker_num1);
        // One row is taken as a fifth of the wheel's height; dragging up two rows moves the
        // selection from 5 to 7, as asserted.
        float row = wheel.getHeight() / 5f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // drag two rows up, held still before letting go
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(wheel, MotionEvent.ACTION_MOVE, x, y - 2 * row, 100);
        // Held at the same point from 100 to 950 ms, so the release carries no speed into a fling.
        touch(wheel, MotionEvent.ACTION_MOVE, x, y - 2 * row, 950);
        touch(wheel, MotionEvent.ACTION_UP, x, y - 2 * row, 1000);
        idle();
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals(7, chosen[0]);

        PickerViewTime time = new PickerViewTime(activity);
        // The listener receives epoch seconds.
        time.setOnTimeSelectListener(second -> chosen[1] = second);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 2;
        // The month argument is zero-based, so 4 is May and the date reads year-05-15.
        time.setTime(year, 4, 15);
        time.findViewById(R.id.btnSubmit).performClick();
        // Seconds times 1000 gives the milliseconds that %tF formats as year-month-day.
        assertEquals(year + "-05-15", String.format(Locale.getDefault(), "%tF", chosen[1] * 1000L));
    }

    @Test
    public void sDialogItemClickAndCancelReachTheirListeners() {
        List<String> heard = new ArrayList<>();
        SDialog dialog = new SDialog.Builder(activity)
                .setTitle("Title")
                .setMessage("Message")
                .setCancel("Cancel", d -> heard.add("cancel"))
                .addItem("First")
                .addItem("Second")
                .setOnItemClickListener((d, item) -> heard.add("item " + item))
                .create();
        dialog.show();
        idle();

        ((ViewGroup) dialog.findViewById(com.lorririx.module_base.R.id.click_lay)).getChildAt(1).performClick();
        dialog.findViewById(com.lorririx.module_base.R.id.cancel_btn).performClick();
        idle();

        assertEquals(Arrays.asList("item 1", "cancel"), heard);
        // Cancel both reaches its listener and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chartTakesTheBoundDayAndKeepsItsVoltMode() {
        HistoricalDataView chart = new HistoricalDataView(activity);
        com.lorririx.battery.binding.historicaldataview.ViewAdapter.set24V(chart, true);
        com.lorririx.battery.binding.historicaldataview.ViewAdapter.setDay(chart, 2);
        // The two binding adapters set the day and the 24 V mode, and neither undoes the other.
        assertEquals(2, chart.getDay());
        assertTrue(chart.isIs24());
    }

    @Test
    public void pointNumViewDrawsInAViewSmallerThanItsPoints() {
        PointNumView points = new PointNumView(activity);
        // 120 px exactly on both axes; the test passes if drawing throws nothing.
        int spec = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
        points.measure(spec, spec);
        points.layout(0, 0, 120, 120);
        points.setPoint(1);
        points.draw(new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void historyLoadingDialogShowsAgainAndComesBackWithTheActivity() {
        DeviceInfo device = new DeviceInfo();
        device.setDevice(new BLEDevice(Monitors.get("C4:7F:51:00:00:01"), new UUIDConfig("fff0", "fff4", "fff0", "fff3")));
        // Reading is on, so the dialog has a reason to stay open.
        device.setHistoryReading(true);
        ((Repository) Utils.getRepository()).setCurrentDevice(device);
        HistoryLoadingDialog dialog = new HistoryLoadingDialog(device);
        dialog.show(activity.getSupportFragmentManager(), "history");
        idle();
        dialog.dismiss();
        idle();
        // Shown again under the same tag after a dismiss, to check the fragment can be reused.
        dialog.show(activity.getSupportFragmentManager(), "history");
        idle();
        assertTrue(dialog.getDialog().isShowing());

        // Recreate destroys and rebuilds the activity, and its fragment manager restores the
        // dialog under the same tag.
        controller.recreate();
        idle();
        HistoryLoadingDialog back = (HistoryLoadingDialog) controller.get().getSupportFragmentManager().findFragmentByTag("history");
        assertTrue(back.getDialog().isShowing());
        // it follows the device again: the end of the reading closes it
        device.setHistoryReading(false);
        // Idle lets the dialog see the flag change and dismiss itself, after which getDialog is
        // null.
        idle();
        assertNull(back.getDialog());
    }

    @Test
    public void loadingDialogShowsForTheNextActivityAfterTheLastOneFinished() {
        LoadingDialog.showDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        activity.finish();
        // The dismiss comes while the first activity is finishing, before it is destroyed.
        LoadingDialog.dismissDialog(activity);
        controller.pause().stop().destroy();

        LoadingDialog.showDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        assertFalse(first.isShowing());
        // The next activity gets a new dialog instance, not the one tied to the destroyed
        // activity.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
