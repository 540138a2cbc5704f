/*
 * Starts the app under Robolectric and checks what the local store keeps. A device added through
 * Repository must still be listed after TestApp.resetStore, which closes the database and drops
 * the store's singletons. History records must be found by MAC and by time range.
 */
package com.lorririx.battery.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.function.UUIDConfig;
import com.lorririx.battery.TestApp;
import com.lorririx.battery.app.MyApp;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.local.LocalDataSourceImpl;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.Monitors;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private static final String MAC = "C4:7F:51:00:00:01";

    /**
     * Only the MAC and the timestamp differ between records; every record carries the same two
     * data bytes.
     */
    private static HistoricalData record(String mac, long timestamp) {
        HistoricalData data = new HistoricalData();
        data.setMac(mac);
        data.setTimestamp(timestamp);
        data.setData(new byte[]{1, 2});
        return data;
    }

    @Test
    public void appStartsAndTheStoreKeepsASavedDeviceOverARestart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Repository repository = (Repository) Utils.getRepository();
        // The device wraps the monitor Monitors holds for MAC, with the same four UUIDs (fff0,
        // fff4, fff0, fff3) the other tests use.
        BLEDevice device = new BLEDevice(Monitors.get(MAC),
                new UUIDConfig("0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb",
                        "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb"));

        assertTrue(repository.addDevice(device));
        // Closing the database and dropping the singletons means the list below has to be read
        // back from a reopened database rather than taken from memory.
        TestApp.resetStore();

        List<DeviceInfo> devices = LocalDataSourceImpl.getInstance().getDevices();
        assertEquals(1, devices.size());
        assertEquals(MAC, devices.get(0).getMac());
    }

    @Test
    public void historyIsFoundByMacAndByHalfOpenTimeRange() {
        Repository repository = (Repository) Utils.getRepository();
        long hour = 3600_000L;
        // Three records for MAC at 0, 1 and 2 hours, plus one for another MAC at 1 hour that the
        // MAC queries must leave out.
        repository.saveHistorys(Arrays.asList(record(MAC, 0), record(MAC, hour), record(MAC, 2 * hour),
                record("C4:7F:51:00:00:02", hour)));

        assertEquals(3, repository.getHistorys(MAC).size());
        // From 0 to 2 hours only the records at 0 and 1 hour come back, so the upper bound is
        // exclusive, and they come in rising timestamp order.
        List<HistoricalData> range = repository.loadAllHistoricalDatasByTimestamp(MAC, 0, 2 * hour);
        assertEquals(2, range.size());
        assertEquals(0, range.get(0).getTimestamp());
        assertEquals(hour, range.get(1).getTimestamp());
        // one record added on its own is stored beside them
        repository.addHistory(record(MAC, 3 * hour));
        assertEquals(4, repository.getHistorys(MAC).size());
    }
}
