/*
 * Integer codes from 1 to 14, with no gaps or repeats, each naming one kind of device
 * notification; because every value is distinct, they can serve as switch labels.
 */
package com.lorririx.battery.app;

public class DeviceNotify {
    public static final int CUR_VALUE = 1;//实时数据
    public static final int STARTING_VOLTAGE = 2;//起动电压
    public static final int STATE_CHANGE = 3;//状态变化
    public static final int READ_NAME = 4;//读取名称
    public static final int TIME_CORRECTION = 5;//校准时间
    public static final int REPLACE_BATTERY = 6;//替换电池
    public static final int HISTORY_COUNT = 7;//历史总次数
    public static final int HISTORY_STATU = 8;
    public static final int INIT_INFO = 9;//初始化信息
    public static final int TEST_STATU = 10;                    //启动测试完毕
    /**
     * Unrelated to Cmd.UPGRADE, which is the byte 0xff rather than 11.
     */
    public static final int UPGRADE = 11;
    public static final int PASSWORD_CHECK = 12;
    public static final int PASSWORD_SET = 13;
    public static final int TEST_DATA = 14;
}
