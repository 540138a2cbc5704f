/*
 * Tests the Bluetooth side of Repository against the BatteryMonitor objects that Monitors hands
 * out: scanning, connecting through the init chain, history reads into the local store, the
 * password, replacement-date and charging-test commands, and the joining of notification packets
 * into frames. setUp turns Bluetooth LE on and stores SENSE's password before it fetches the
 * repository. The tests then act only through the repository and move time forward with idle,
 * which runs the main looper's tasks that fall due.
 */
package com.lorririx.battery.data.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import androidx.databinding.Observable;

import com.jochen.bluetoothmanager.base.BaseDevice;
import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.Repository;
import com.lorririx.ble.listener.BleScanListener;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.BatteryMonitor;
import standin.Monitors;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private static final String SENSE = "C4:7F:51:00:00:01";
    private static final String BVM = "C4:7F:51:00:00:02";
    /**
     * The Bluetooth base UUID with a 16-bit fff slot; wrap fills it with 0, 4, 0 and 3.
     */
    private static final String FFF = "0000fff%d-0000-1000-8000-00805f9b34fb";
    private static final long HOUR = 3600_000L;
    private Repository repo;

    @Before
    public void setUp() {
        // Makes the Robolectric package manager report Bluetooth LE, and the default adapter
        // report enabled, before any Bluetooth call is made.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Saves 1234 as SENSE's password under the key "password" plus its MAC, the same key the
        // screen tests use.
        SPUtils.getInstance().put("password" + SENSE, "1234");
        repo = (Repository) Utils.getRepository();
    }

    private static void idle(long ms) {
        // Runs the main looper's tasks that fall due within ms of Robolectric time, so delayed
        // posts such as polls and timeouts fire without real waiting.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static BLEDevice wrap(BatteryMonitor monitor) {
        return new BLEDevice(monitor, new UUIDConfig(String.format(FFF, 0), String.format(FFF, 4), String.format(FFF, 0), String.format(FFF, 3)));
    }

    /**
     * Looks up the saved DeviceInfo by MAC; if the repository has none, it fails with the MAC as
     * the message.
     */
    private DeviceInfo find(String mac) {
        for (DeviceInfo info : repo.getDevices()) {
            if (info.getMac().equals(mac)) {
                return info;
            }
        }
        throw new AssertionError(mac);
    }

    /**
     * Connects the saved monitors and polls once, as MainViewModel does, so the init chain runs.
     */
    private void connect(DeviceInfo... infos) {
        // All connects go out first and a single 500 ms idle covers them; then each device gets
        // one voltage poll, and 2 s lets the replies arrive.
        for (DeviceInfo info : infos) {
            repo.connect(info);
        }
        idle(500);
        for (DeviceInfo info : infos) {
            repo.notifyVoltage(info);
        }
        idle(2000);
    }

    private DeviceInfo connected(String mac) {
        // The DeviceInfo returned is the one the repository made and keeps updating, so later
        // asserts see its changes.
        repo.addDevice(wrap(Monitors.get(mac)));
        DeviceInfo info = find(mac);
        connect(info);
        return info;
    }

    @Test
    public void aUserScanFindsTheMonitorsAndConnectRunsTheInitChainToTheVoltage() {
        List<String> names = new ArrayList<>();
        boolean[] finished = {false};
        repo.scan(new BleScanListener() {
            public void onScanStarted() {
            }

            public void onScanning(BaseDevice device) {
                names.add(device.getName());
                repo.addDevice(wrap(device.device));
            }

            public void onScanFinished(List<BaseDevice> devices) {
                finished[0] = true;
            }
        });
        // 9 s covers the whole scan, so onScanFinished has run by the time of the assert. Five
        // names are reported in scan order, but the repository ends up holding four devices.
        idle(9000);
        assertTrue(finished[0]);
        assertEquals(Arrays.asList("BatterySense", "BVM02", "CarCell", "BatMonitor", "CarCell Van"), names);
        assertEquals(4, repo.getDevices().size());

        DeviceInfo sense = find(SENSE);
        DeviceInfo bvm = find(BVM);
        connect(sense, bvm);
        // After the init chain, SENSE has connection state 3 and init step 5. Its launch data is
        // 300 characters long, against 150 for BVM.
        assertEquals(3, sense.getDevice().connectionState);
        assertEquals(5, sense.getInitStep());
        assertTrue(sense.isMtu());
        assertEquals(LocalDate.of(2023, 3, 14).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), sense.getReplaceBattery());
        assertEquals(300, sense.getLaunchData().length());
        assertEquals(2.11f, sense.getCurrentVersion(), 0.001f);
        assertEquals("BatterySense", sense.getName());
        assertTrue(sense.isPassword());
        // The voltage is in hundredths of a volt: 1262 shows as 12.62v on the detail screen.
        assertEquals(1262, sense.getCurValue());
        assertEquals(21, sense.getCurTemp());
        assertEquals(1, sense.getCurVols().size());
        // the older monitor: MTU 23, its replies come in 20-byte packets; no temperature sensor
        assertFalse(bvm.isMtu());
        assertEquals(150, bvm.getLaunchData().length());
        assertEquals("BVM02", bvm.getName());
        assertEquals(1248, bvm.getCurValue());
        assertEquals(0, bvm.getCurTemp());
    }

    @Test
    public void aHistoryReadStoresTheMonitorsRecordsUnderItsMac() {
        DeviceInfo info = connected(SENSE);
        repo.getHistoryData(info);
        idle(5000);
        // The monitor's own records; the store must hold exactly one record for each of them.
        List<int[]> kept = Monitors.get(SENSE).getHistory();
        List<HistoricalData> saved = repo.getHistorys(SENSE);
        assertEquals(kept.size(), saved.size());

        long newest = 0;
        for (HistoricalData data : saved) {
            newest = Math.max(newest, data.getTimestamp());
        }
        // With hourly records, the window from two hours before the newest record to 1 ms past it
        // holds the newest three in rising order, so index 2 is the newest.
        List<HistoricalData> range = repo.loadAllHistoricalDatasByTimestamp(SENSE, newest - 2 * HOUR, newest + 1);
        assertEquals(3, range.size());
        byte[] last = range.get(2).getData();
        // The first two bytes hold a sample as a big-endian value with the top bit masked off; for
        // example, 1262 = 0x04EE arrives as 0x04, 0xEE. kept.get(0) matches the newest stored
        // record, so the monitor's list runs newest first.
        assertEquals(kept.get(0)[0], (last[0] & 0x7F) << 8 | last[1] & 0xFF);
        // minute 30 of the hour before: the engine ran (top bit clear, set while the engine is off)
        assertTrue(range.get(1).getData()[60] >= 0 && range.get(1).getData()[0] < 0);
    }

    @Test
    public void passwordReplacementDateAndChargingTestGoThroughTheMonitor() {
        DeviceInfo info = connected(SENSE);
        List<Integer> raised = new ArrayList<>();
        // Collects the id of every property change the DeviceInfo raises; only id 13 is checked.
        info.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int id) {
                raised.add(id);
            }
        });
        repo.setPassword(info, "4321");
        idle(100);
        assertTrue(raised.contains(13));
        // The old password 1234 must now be refused and the new 4321 accepted, so the check
        // follows the changed password.
        repo.equalsPassword(info, "1234");
        idle(100);
        assertFalse(info.isPassword());
        repo.equalsPassword(info, "4321");
        idle(100);
        assertTrue(info.isPassword());

        LocalDate leap = LocalDate.of(2024, 2, 29);
        // replaceTime takes epoch milliseconds for noon of a leap day, while getReplaceBattery
        // gives back epoch seconds.
        repo.replaceTime(info, leap.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        repo.getReplaceBatteryTime(info);
        idle(100);
        // the monitor keeps the date: it comes back as midnight
        assertEquals(leap.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), info.getReplaceBattery());

        BatteryMonitor monitor = Monitors.get(SENSE);
        // With the engine off, the status stays 0. Only after an engine start (985, shown as 9.85v
        // on the start tab) does the test start, with status 1. After the voltage rises, reading
        // the test data gives status 2.
        repo.statCharge(info);
        idle(100);
        assertEquals(0, info.getStartTestStatu());
        monitor.startEngine(985);
        repo.statCharge(info);
        idle(100);
        assertEquals(1, info.getStartTestStatu());
        monitor.setVoltage(1445);
        repo.getTestData(info);
        idle(100);
        assertEquals(2, info.getStartTestStatu());
        assertEquals(1410, info.getIdleSpeed());
        assertEquals(1445, info.getHighSpeed());
    }

    @Test
    public void packetsJoinIntoFramesAnOverrunIsDroppedAndHistoryEndsAtTheMarker() {
        DeviceInfo info = connected(BVM);
        BatteryMonitor monitor = Monitors.get(BVM);
        // every record comes in two 20-byte packets; the end marker's hour is kept empty (0x01 samples)
        repo.getHistoryData(info);
        idle(5000);
        // The reading flag is down again. The store holds one record more than the monitor, and it
        // sorts first, ahead of every record the monitor sent.
        assertFalse(repo.isHistoryReading());
        List<HistoricalData> saved = repo.loadAllHistoricalDatasByTimestamp(BVM, 0, Long.MAX_VALUE);
        assertEquals(monitor.getHistory().size() + 1, saved.size());
        assertEquals(1, saved.get(0).getData()[0]);

        // Three frames for command 0x2A. Seven bytes surround the payload, so cut is 27 bytes and
        // only its first 20 are sent; next is 8 bytes (a 1-byte payload); whole is 27 bytes and
        // goes out as packets of 20 and 7.
        byte[] cut = BatteryMonitor.frame(0x2A, new byte[20]);
        byte[] next = BatteryMonitor.frame(0x2A, new byte[]{1});
        byte[] whole = BatteryMonitor.frame(0x2A, new byte[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2});
        // the cut frame still lacks 7 bytes: the 8-byte frame after it overruns, and both are dropped
        monitor.notifyRaw(Arrays.copyOf(cut, 20));
        monitor.notifyRaw(next);
        idle(50);
        // Neither the cut frame nor the one that overran it reaches the test data.
        assertNull(info.getTestData());
        monitor.notifyRaw(Arrays.copyOf(whole, 20));
        monitor.notifyRaw(Arrays.copyOfRange(whole, 20, whole.length));
        idle(50);
        // After the drop, the buffer starts again from empty: the 20-byte and 7-byte packets join
        // into the whole frame, which is kept exactly as it was sent.
        assertArrayEquals(whole, info.getTestData());
    }
}
