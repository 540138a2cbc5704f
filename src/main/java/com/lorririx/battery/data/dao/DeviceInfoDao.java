/*
 * Data access contract for DeviceInfo rows: loading all or one, inserting several at once, and
 * deleting, with lookups keyed by mac.
 */
package com.lorririx.battery.data.dao;

import com.lorririx.battery.bean.DeviceInfo;

import java.util.List;

public interface DeviceInfoDao {

    List<DeviceInfo> loadAllDevices();

    DeviceInfo loadDevice(String mac);

    void insertDevices(DeviceInfo... devices);

    void deleteDevice(String mac);

    DeviceInfo[] loadAllDevicesByFirstMac(String mac);
}
