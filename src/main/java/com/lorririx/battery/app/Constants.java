/*
 * Holds fixed values shared across the app: Bluetooth GATT UUIDs, advertised device names, remote
 * endpoints, file names, time spans in milliseconds, history size and voltage thresholds.
 */
package com.lorririx.battery.app;

public class Constants {

    public static final String API = "https://api.example/";


    /**
     * Each UUID follows the Bluetooth base UUID form and differs from the others only in the
     * 16-bit value in the first group.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_NOTIFY = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String UUID_UPGRADE = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_GYRO = "0000fff5-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_TEMP = "00002a1e-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_VOLTAGE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_NAME = "0000fff6-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";
    /**
     * Same string as UUID_READ_GYRO, so both names refer to one characteristic.
     */
    public static final String UUID_READ_TEST = "0000fff5-0000-1000-8000-00805f9b34fb";
    public static final String UPGRADE_FORCE_NAME = "8258_ble.bin";
    public static final String BLE_NAME3 = "BVM02";
    public static final String BLE_NAME3_TEST = "BatMon";
    public static final String BLE_NAME = "CarCell";
    public static final String BLE_NAME2 = "BatMonitor";
    public static final String BLE_NAME1 = "BatterySense";
    public static final String SP_FIRST_LOCATION = "FIRST_LOCATION";

    public static final String DEVICE_UPGRAPE_URL = "http://upgrade.example/";
    public static final String QUEST_APP_VERSION_URL = "http://api.example/api/upgrade";
    public static final boolean IS_UPGRADE_FORCE = false;
    public static final String DEVICE_UPGRAPE = "990001.hex";
    public static final int BLE_SCAN_TIME = 8 * 1000;
    public static final float NEW_VERSION = 2.0f;
    public static final String DB_NAME = "device.db";


    public static final int IGNORE_NEW_TIME3 = 3;
    public static final int IGNORE_TIME = 1;
    public static final int IGNORE_NEW_TIME = 2;
    public static final int VOL_DEFAULT = 9;

    /**
     * ONE_DAY and ONE_HOUR use constants declared after them. This still works because all three
     * are compile-time constants, so ONE_DAY is 86,400,000 and ONE_HOUR is 3,600,000.
     */
    public static final long ONE_DAY = 24 * Constants.ONE_HOUR;
    public static final long ONE_HOUR = 60 * Constants.ONE_MIN;
    public static final long ONE_MIN = 60 * 1000;
    public static final long TWO_MIN = 2 * ONE_MIN;
    /**
     * 720, the number of hours in 30 days.
     */
    public static final int HISTORY_ALL_COUT = 30 * 24;


    public static final int STARTING_12_VOLTAGE_LOW = 960;     //启动电压过低
    public static final int STARTING_12_VOLTAGE_LOW1 = 750;     //启动电压过低
    public static final int CHARGING_12_VOLTAGE = 1300;      //充电电压
    public static final int VOLTAGE_12_NORMAL = 1220;        //12V怠速电压
    public static final int IDLE_12_SPEED_HIGH = 1530;        //12V怠速时 总压  引擎转速组
    public static final int IDLE_12_SPEED_LOW = 1330;        //12V怠速时 总压  引擎转速组
    /**
     * These two thresholds are not final, so any code can change them at run time, and every later
     * reader sees the new value.
     */
    public static int VOLTAGE_HIGH_MIN = 900;               //高压
    public static int VOLTAGE_HIGH_MAX = 1500;               //高压

}
