/*
 * Robolectric tests for the battery replacement date screen and the password screen, both opened
 * from the settings screen. Each test starts from SettingJobsTest.settings with "1234" stored,
 * then taps rows and dialogs through that class's shared helpers, advancing Phone time so posted
 * work finishes. Each test checks results in three places: the BatteryMonitor from Monitors, what
 * the app stores, and what the screen shows. In the offline steps the monitor is put out of range
 * and a second is run before the tap, so the app has seen the drop when the action is tried.
 */
package com.lorririx.battery.model.setting;

import static com.lorririx.battery.model.setting.SettingJobsTest.SENSE;
import static com.lorririx.battery.model.setting.SettingJobsTest.app;
import static com.lorririx.battery.model.setting.SettingJobsTest.dialog;
import static com.lorririx.battery.model.setting.SettingJobsTest.find;
import static com.lorririx.battery.model.setting.SettingJobsTest.row;
import static com.lorririx.battery.model.setting.SettingJobsTest.settings;
import static com.lorririx.battery.model.setting.SettingJobsTest.tap;
import static com.lorririx.battery.model.setting.SettingJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.model.modifytime.ModifyTimeActivity;
import com.lorririx.battery.model.password.PasswordActivity;
import com.lorririx.battery.view.pickerview.lib.WheelView;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.module_base.view.SDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.BatteryMonitor;
import standin.Monitors;

/** Settings -> battery replacement (ModifyTimeActivity) and Settings -> password (PasswordActivity). */
@RunWith(RobolectricTestRunner.class)
public class DateAndPasswordTest {
    /**
     * The format the screen uses after "Last replaced:", so 14 March 2023 reads 2023.03.14.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /**
     * Every text under the activity's decor view, in Phone.texts order; callers only test
     * membership.
     */
    private static List<String> texts(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView());
    }

    /** Picks date on the date picker's wheels (the years run from ten years back to this one). */
    private static void pick(Phone phone, LocalDate date) {
        ((WheelView) dialog().findViewById(R.id.picker_year)).setCurrentItem(date.getYear() - LocalDate.now().getYear() + 10);
        ((WheelView) dialog().findViewById(R.id.picker_month)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelView) dialog().findViewById(R.id.picker_day)).setCurrentItem(date.getDayOfMonth() - 1);
        // This year is year item 10, so a date five years back is item 5; months and days are
        // zero-based items. Submitting lets the screen apply its own checks to the picked date.
        tap(phone, dialog().findViewById(R.id.btnSubmit));
    }

    /**
     * "Now" records today, "choose" records a picked past date, a future pick is refused with a
     * toast, and an offline "now" toasts device_offline.
     */
    @Test
    public void theReplacementDateIsTodayOrAPickedPastDateSentToTheMonitor() throws Exception {
        Phone phone = new Phone();
        // The row click starts ModifyTimeActivity, which tap returns after 300 ms of phone time.
        Activity screen = tap(phone, row(settings(phone, "1234"), R.string.replace_battery));
        assertTrue(screen instanceof ModifyTimeActivity);
        BatteryMonitor monitor = Monitors.get(SENSE);
        // Before any change, the screen shows the date it already has for the monitor; the full
        // text list is the failure message.
        assertTrue(texts(screen).toString(), texts(screen).contains("Last replaced:2023.03.14"));

        // Today is both the expected stored date and the reason the shown age is 0 days.
        LocalDate today = LocalDate.now();
        tap(phone, find(screen.getWindow().getDecorView(), TextView.class, app.getString(R.string.modify_time_now)));
        assertEquals(today, monitor.getReplaced());
        assertTrue(texts(screen).containsAll(List.of("Last replaced:" + today.format(SHOWN), "Battery age: 0 day")));

        TextView choose = find(screen.getWindow().getDecorView(), TextView.class, app.getString(R.string.modify_time_choose));
        // Five years back stays inside the picker's ten-year span of years.
        LocalDate past = LocalDate.of(today.getYear() - 5, 6, 10);
        tap(phone, choose);
        pick(phone, past);
        assertEquals(past, monitor.getReplaced());
        assertTrue(texts(screen).contains("Last replaced:" + past.format(SHOWN)));
        // a future date (the picker's years end at this one, so none is left on 31 December)
        if (today.plusDays(1).getYear() == today.getYear()) {
            tap(phone, choose);
            pick(phone, today.plusDays(1));
            // The refused date never reaches the monitor, which still holds the earlier pick.
            assertEquals(app.getString(R.string.choose_error), toast());
            assertEquals(past, monitor.getReplaced());
        }

        // A second of phone time lets the app notice the monitor is gone before "now" is tapped.
        monitor.setInRange(false);
        phone.run(1000);
        tap(phone, find(screen.getWindow().getDecorView(), TextView.class, app.getString(R.string.modify_time_now)));
        assertEquals(app.getString(R.string.device_offline), toast());
    }

    /** Types both fields and taps OK; the message of the dialog that answers, if any. */
    private static String submit(Phone phone, Activity screen, String password, String again) {
        // After the reset, getLatestDialog can only return a dialog opened by this tap, so null
        // really means no answer.
        ShadowDialog.reset();
        ((EditText) screen.findViewById(R.id.edit_password_password)).setText(password);
        ((EditText) screen.findViewById(R.id.edit_password_confirm_password)).setText(again);
        tap(phone, screen.findViewById(R.id.edit_password_ok));
        // Cast to SDialog to read its messageTv.
        SDialog answer = (SDialog) ShadowDialog.getLatestDialog();
        if (answer == null) {
            return null;
        }
        // Dismissed so the next submit starts with the form uncovered.
        answer.dismiss();
        return answer.messageTv.getText().toString();
    }

    /**
     * A two-digit password and a mismatched confirmation are refused; a good one reaches the
     * monitor and storage; offline, a change is refused; the stored password is checked again on
     * reconnect.
     */
    @Test
    public void aNewPasswordIsCheckedSentStoredAndLaterUnlocksTheMonitor() throws Exception {
        Phone phone = new Phone();
        Activity setting = settings(phone, "1234");
        DeviceInfo info = ((Repository) Utils.getRepository()).getCurrentDevice();
        BatteryMonitor monitor = Monitors.get(SENSE);
        Activity screen = tap(phone, row(setting, R.string.setting_password));
        assertTrue(screen instanceof PasswordActivity);
        // "12" fails the format check before the two fields are compared.
        assertEquals(app.getString(R.string.password_format), submit(phone, screen, "12", "12"));
        assertEquals(app.getString(R.string.confirm_password_mistake), submit(phone, screen, "1234", "4321"));
        assertNull(submit(phone, screen, "4321", "4321"));
        // The same key settings() wrote "1234" under now holds the new password.
        assertEquals("4321", monitor.getPassword());
        assertEquals("4321", SPUtils.getInstance().getString("password" + SENSE, ""));
        assertEquals(app.getString(R.string.password_succeed), toast());
        // On success the password screen closes back to settings.
        assertTrue(phone.current() instanceof SettingActivity);

        monitor.setInRange(false);
        phone.run(1000);
        screen = tap(phone, row(setting, R.string.setting_password));
        // The refused change never reaches the monitor, which still holds 4321 at the end.
        assertEquals(app.getString(R.string.device_not_connected), submit(phone, screen, "5678", "5678"));
        // The password screen is closed before the monitor comes back.
        phone.back();
        monitor.setInRange(true);
        // the next scan finds it and the app checks the stored password
        phone.run(20_000);
        // After the scan, the device is marked as checked and accepted, so the stored 4321 matched
        // the monitor.
        assertTrue(info.isCheckPassword() && info.isPassword());
        assertEquals("4321", monitor.getPassword());
    }
}
