/*
 * Opens the app's activities with one saved monitor. The first test follows the launch path from
 * the cover to the detail screen. The second builds every activity the manifest declares directly
 * through Robolectric. saveSense is package-visible for other tests to reuse. Phone launches the
 * app, runs it for a given time and returns the activity shown.
 */
package com.lorririx.battery.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.model.cover.CoverActivity;
import com.lorririx.battery.model.detail.DetailActivity;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Monitors;
import standin.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String SENSE = "C4:7F:51:00:00:01";
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";

    /** Saves the MTU monitor BatterySense with its password, as the add and password jobs leave it. */
    static Repository saveSense() {
        Repository repository = (Repository) Utils.getRepository();
        // The same four UUIDs as the other tests. The password is stored under "password" plus the
        // MAC; with an empty one, the detail screen asks for it.
        repository.addDevice(new BLEDevice(Monitors.get(SENSE), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        SPUtils.getInstance().put("password" + SENSE, "1234");
        return repository;
    }

    @Test
    public void theLauncherShowsTheCoverThenTheSavedMonitorsNameAndVoltage() throws Exception {
        // Started before the app, so the requests the app makes reach the server.
        StandinServer.start();
        saveSense();
        Phone phone = new Phone();

        assertTrue(phone.launch() instanceof CoverActivity);
        // Runs the app for up to 10 s and returns the activity shown then; the cover has moved on
        // to the detail screen without any input.
        Activity shown = phone.run(10_000);

        assertTrue(shown instanceof DetailActivity);
        List<String> texts = Phone.texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("BatterySense | Voltage chart"));
        // 12.62v is the monitor's voltage 1262 in hundredths, shown with two decimals.
        assertTrue(texts.toString(), texts.contains("12.62v"));
    }

    @Test
    public void everyActivityOfTheManifestOpensWithASavedMonitor() throws Exception {
        StandinServer.start();
        Repository repository = saveSense();
        // Each activity is opened directly, so no earlier screen has chosen a device; choosing one
        // here gives every screen a current monitor.
        repository.setCurrentDevice(repository.getDevices().get(0));
        // the upgrade screen opens for a monitor the server offers newer firmware for
        repository.getCurrentDevice().setNewVerUrl("http://upgrade.example/firmware/bs-2.12.bin");
        new Phone();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            // The intent names only the class and carries no extras. setup takes each activity
            // through creation to a resumed, visible state, and any exception fails the test.
            Intent intent = new Intent().setClassName(info.packageName, info.name);
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                    .setup().get();
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }
}
