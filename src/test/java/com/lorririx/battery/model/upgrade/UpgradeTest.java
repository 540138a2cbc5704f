/*
 * Robolectric tests of the firmware upgrade, started from Detail's update offer or from the
 * settings version row, against StandinServer firmware and Monitors devices. launch saves a
 * monitor with its own password, answer clicks dialog text, and until polls in real time because
 * the download runs on its own thread. Tests check the progress text, the spin animation and the
 * keep-screen-on flag, then the firmware bytes and version the monitor ends with. Other tests
 * cover how a missing file, a lost monitor and back end an upgrade.
 */
package com.lorririx.battery.model.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.Phone;
import com.lorririx.battery.R;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.model.detail.DetailActivity;
import com.lorririx.battery.view.dialog.CustomProgressDialog;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.Monitors;
import standin.StandinServer;

/**
 * SENSE is offered the server file, BVM the bundled asset.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * Two monitors: one offered the server file, one given the bundled asset.
     */
    private static final String SENSE = "C4:7F:51:00:00:01";
    private static final String BVM = "C4:7F:51:00:00:02";
    /**
     * The same UUID template as in SettingJobsTest.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";

    /** Saves the monitor as the add job does and launches the app: the Detail screen offers the update. */
    private static Repository launch(Phone phone, String mac) throws Exception {
        StandinServer.start();
        Repository repository = (Repository) Utils.getRepository();
        repository.addDevice(new BLEDevice(Monitors.get(mac), new UUIDConfig(String.format(FFF, 0),
                String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3))));
        // The stored password is the monitor's own, so the check passes and Detail can offer the
        // update.
        SPUtils.getInstance().put("password" + mac, Monitors.get(mac).getPassword());
        phone.launch();
        // Ten seconds let the app connect and open Detail.
        assertTrue(phone.run(10_000) instanceof DetailActivity);
        return repository;
    }

    /** Taps the text in the update dialog. */
    private static Activity answer(Phone phone, String text) {
        // Clicks the text in every dialog that has it and is still showing, since dismissed
        // dialogs stay in the shown list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = find(dialog.getWindow().getDecorView(), text);
            if (view != null && dialog.isShowing()) {
                view.performClick();
            }
        }
        return phone.run(100);
    }

    private static Activity upgradeScreen(Activity upgrade) {
        assertTrue(upgrade instanceof UpgradeActivity);
        // The upgrade screen must keep the screen on.
        assertTrue((upgrade.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        return upgrade;
    }

    private static View find(View view, String text) {
        // text must be non-null; contentEquals compares the CharSequence as shown.
        return Phone.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Runs the phone until the download thread has answered (real time) and the screen shows text. */
    private static void until(Phone phone, Activity activity, String text) throws InterruptedException {
        // At most 100 rounds of 50 ms real sleep and 100 ms phone time, so up to 5 s real and 10 s
        // of phone time. It returns quietly if the text never appears, and callers assert
        // afterwards.
        for (int i = 0; i < 100 && !texts(activity).contains(text); i++) {
            Thread.sleep(50);
            phone.run(100);
        }
    }

    private static List<String> texts(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView());
    }

    /** Starts the firmware upgrade the SENSE monitor is offered and lets it run 7 s. */
    private static Activity upgradeUnderWay(Phone phone) throws Exception {
        launch(phone, SENSE);
        Activity upgrade = upgradeScreen(answer(phone, "Yes"));
        until(phone, upgrade, "Updating firmware, keep the phone near the monitor…");
        // Seven seconds in, the upgrade is mid-way.
        phone.run(7_000);
        return upgrade;
    }

    @Test
    public void anUpgradeSendsTheServersFirmwareAndTheMonitorReportsItsVersion() throws Exception {
        Phone phone = new Phone();
        Activity upgrade = upgradeUnderWay(phone);
        // The second text is the progress, e.g. "37.5%": digits, a dot, one digit and a percent
        // sign.
        assertTrue(texts(upgrade).toString(), texts(upgrade).get(1).matches("\\d+\\.\\d%"));
        assertTrue(upgrade.findViewById(R.id.mCircleIv).getAnimation() instanceof RotateAnimation);
        phone.run(5_000);
        // Five more seconds finish it: the monitor reports 212 and holds exactly the server's
        // bs-2.12.bin.
        assertEquals("[Finish, 100%, Firmware updated]", texts(upgrade).toString());
        assertEquals(212, Monitors.get(SENSE).getVersion());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/server/firmware/bs-2.12.bin")),
                Monitors.get(SENSE).getFirmware());

        upgrade.findViewById(R.id.mBackTv).performClick();
        // Leaving through mBackTv returns to Detail, and the monitor's firmware then reads empty.
        assertTrue(phone.run(100) instanceof DetailActivity);
        assertEquals(0, Monitors.get(SENSE).getFirmware().length);
    }

    @Test
    public void anOldMonitorWithoutMtuGetsTheBundledFirmware() throws Exception {
        Phone phone = new Phone();
        launch(phone, BVM);
        // "Not now" keeps Detail; the upgrade is reached instead through settings and the row
        // holding "New version available".
        Activity detail = answer(phone, "Not now");
        detail.findViewById(R.id.btn1).performClick();
        Activity setting = phone.run(100);
        ((View) find(setting.getWindow().getDecorView(), "New version available").getParent()).performClick();
        Activity upgrade = upgradeScreen(phone.run(100));

        until(phone, upgrade, "Updating firmware, keep the phone near the monitor…");
        // Eleven seconds finish the BVM upgrade, which gets the asset 990001.hex and reports 204.
        phone.run(11_000);
        assertEquals("[Finish, 100%, Firmware updated]", texts(upgrade).toString());
        InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("990001.hex");
        assertArrayEquals(asset.readAllBytes(), Monitors.get(BVM).getFirmware());
        assertEquals(204, Monitors.get(BVM).getVersion());

        // the monitor restarts on it and the app connects again: Settings reads 2.04, offers nothing more
        assertFalse(Monitors.get(BVM).isConnected());
        // Eight seconds let the monitor restart and the app reconnect.
        phone.run(8_000);
        assertTrue(Monitors.get(BVM).isConnected());
        upgrade.findViewById(R.id.mBackTv).performClick();
        // Back on settings after 3 s, the version reads 2.04.
        List<String> shown = texts(phone.run(3000));
        assertTrue(shown.toString(), shown.contains("2.04"));
        assertFalse(shown.contains("New version available"));
    }

    @Test
    public void aMonitorLostMidUpgradeIsConnectedAgainOnceBackInRange() throws Exception {
        Phone phone = new Phone();
        Activity upgrade = upgradeUnderWay(phone);
        Monitors.get(SENSE).setInRange(false);
        // twelve writes 200 ms apart fail and end the upgrade
        phone.run(3_000);
        assertTrue(texts(upgrade).toString(), texts(upgrade).contains("Firmware update failed"));
        Monitors.get(SENSE).setInRange(true);
        // Twelve seconds in range are enough for the app to reconnect.
        phone.run(12_000);
        assertTrue(Monitors.get(SENSE).isConnected());
    }

    @Test
    public void aDownloadThatFailsEndsTheSpinnerAndOffersRetry() throws Exception {
        Phone phone = new Phone();
        Repository repository = launch(phone, SENSE);
        String url = repository.getCurrentDevice().getNewVerUrl();
        // Only the file name changes, so the download fails.
        repository.getCurrentDevice().setNewVerUrl(url.replace("bs-2.12.bin", "missing.bin"));
        Activity upgrade = upgradeScreen(answer(phone, "Yes"));

        until(phone, upgrade, "Firmware update failed");
        // The progress dialog was shown and has been dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[Cancel, Retry, Firmware update failed]", texts(upgrade).toString());

        // The good URL is put back before Retry.
        repository.getCurrentDevice().setNewVerUrl(url);
        upgrade.findViewById(R.id.mRetryTv).performClick();
        until(phone, upgrade, "Updating firmware, keep the phone near the monitor…");
        phone.run(7_000);
        assertTrue(Monitors.get(SENSE).getFirmware().length > 0);

        // back mid-upgrade: the monitor drops what it got and keeps its version
        phone.back();
        assertTrue(phone.run(1_000) instanceof DetailActivity);
        assertEquals(0, Monitors.get(SENSE).getFirmware().length);
        // After back, the monitor's firmware is empty and its version stays 211.
        assertEquals(211, Monitors.get(SENSE).getVersion());
    }
}
