/*
 * Builds byte frames for commands sent to a device. Each public method fills a small payload array
 * and passes it, with a command code, to base. base wraps the payload in a fixed header, a
 * one-byte checksum and a two-byte 0xff trailer, logs the frame and returns it. Date fields go in
 * low-to-high order, with the year split into a high byte and a low byte; chechTime can instead
 * use the current time converted to GMT through localToGTM. No state is kept between calls.
 */
package com.lorririx.battery.app;

import com.google.gson.Gson;
import com.lorririx.battery.utils.TimeUtil;
import com.lorririx.module_base.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Cmd {
    public static final byte UPGRADE = (byte) 0xff;                //升级
    public static final byte CORRECTION_TIME = 1;                  //校正时间
    public static final byte GET_HISTORICAL_DATA = 2;              //获取历史数据
    public static final byte LAUNCH_STRIKE = 3;                    //超时时间
    public static final byte START_TEST = 4;                       //启动测试
    public static final byte GET_TEST_DATA = 5;                    //获取测试数据
    public static final byte CHANGE_NAME = 6;                      //更改名称
    public static final byte CHANGE_BATTERY_TIME = 7;              //更换电池  重置时间


    public static final byte GET_BATTERY_TIME = 8;                 //查看上次更换标识时间
    public static final byte CORRECTION_VOL = 9;                   //校正电压
    public static final byte CLEAR_HISTORICAL_DATA = 49;           //清除历史数据
    /**
     * Same code, 49, as CLEAR_HISTORICAL_DATA; clearHistory and cleanHistory differ only in
     * payload length, 2 bytes against 1.
     */
    public static final byte CLEAR_HISTORY = 49;           //清除历史数据
    public static final byte NEW_NOTIFY = 0x20;                    //通知信息更多一些
    public static final byte GET_IBEANCON_UUID = 0x1a;
    public static final byte TEST_CMD = 42;


    public static final byte GET_HISTORICAL_DATA_NEW = 0x30;                   //查看历史数据
    public static final byte RESTART = 0x33;                    //重启
    public static final byte PASSWORD_SET = 0x35;                    //设置密码
    public static final byte PASSWORD_EQUAL = 0x36;


    /**
     * The payload is 9 bytes: second, minute, hour, day, month, year high, year low, then two zero
     * bytes. For example, year 2024 gives 2024/256 = 7 and 2024%256 = 232, and 232 is stored as
     * the signed byte -24.
     */
    public static byte[] chechTime(boolean iscompat) {
        Calendar calendar = Calendar.getInstance();
        byte[] temp = new byte[]{(byte) calendar.get(Calendar.SECOND), (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.HOUR_OF_DAY)
                , (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) (calendar.get(Calendar.MONTH) + 1)
                , (byte) (calendar.get(Calendar.YEAR) / 256)
                , (byte) (calendar.get(Calendar.YEAR) % 256)
                , (byte) (0), (byte) (0x00)};
        if (iscompat) {
            // localToGTM returns year, month, day, hour, minute, second in that order, so the
            // indices are read backwards to keep the second-first layout. Its month is already
            // 1-based from the formatted text, so no +1 is added here.
            int[] gtm = localToGTM();
            temp = new byte[]{(byte) gtm[5], (byte) gtm[4], (byte) gtm[3], (byte) gtm[2], (byte) gtm[1]
                    , (byte) (gtm[0] / 256)
                    , (byte) (gtm[0] % 256)
                    , (byte) (0), (byte) (0x00)};
        }
        return base(CORRECTION_TIME, temp);
    }


    public static byte[] getReplaceBattery() {
        byte[] temp = new byte[1];
        return base(GET_BATTERY_TIME, temp);
    }


    //获取历史数据
    public static byte[] getHistory(long now, int history) {
        byte[] tem = new byte[3];
        Calendar instance = Calendar.getInstance();
        // ONE_HOUR is a long, so this product is computed in long arithmetic. For example, history
        // 3 at 10:15 gives 07:15, so byte 1 becomes 6.
        long recordTime = now - history * Constants.ONE_HOUR;
        instance.setTimeInMillis(recordTime);
        tem[0] = (byte) TimeUtil.INSTANCE.differentDays(recordTime, now);
        // Hour 0 gives -1 here, which is sent as the byte 0xff.
        tem[1] = (byte) (instance.get(Calendar.HOUR_OF_DAY) - 1);
        return base(GET_HISTORICAL_DATA, tem);
    }

    /**
     * Stores num as a big-endian 16-bit value in bytes 0 and 1, e.g. 300 gives 1 and 44; byte 2
     * stays 0, and bits above 16 are lost.
     */
    public static byte[] getHistory2(int num) {
        byte[] tem = new byte[3];
        tem[0] = (byte) (num / 256);
        tem[1] = (byte) (num % 256);

        return base(GET_HISTORICAL_DATA_NEW, tem);

    }


    //查询超时时间
    public static byte[] getLaunchTime() {
        byte[] tem = new byte[2];
        return base(LAUNCH_STRIKE, tem);
    }

    public static byte[] getTest() {
        byte[] tem = new byte[0];
        return base(TEST_CMD, tem);
    }

    //重启
    public static byte[] restart() {
        byte[] tem = new byte[1];
        return base(RESTART, tem);
    }

    //清除历史
    public static byte[] clearHistory() {
        byte[] tem = new byte[2];
        return base(CLEAR_HISTORICAL_DATA, tem);
    }

    //启动测试
    public static byte[] startCharge() {
        byte[] tem = new byte[1];
        return base(START_TEST, tem);
    }

    //获取实时数据
    public static byte[] getTestData() {
        byte[] tem = new byte[1];
        return base(GET_TEST_DATA, tem);
    }

    //更换电池
    public static byte[] replaceTime(long now) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(now);
        byte[] tem = new byte[9];
        tem[3] = (byte) instance.get(Calendar.DAY_OF_MONTH);
        tem[4] = (byte) (instance.get(Calendar.MONTH) + 1);
        tem[5] = (byte) (instance.get(Calendar.YEAR) / 256);
        tem[6] = (byte) (instance.get(Calendar.YEAR) % 256);
        return base(CHANGE_BATTERY_TIME, tem);
    }

    //设置密码
    public static byte[] setPassword(String pwd) {

        //  获取密码
        byte[] tem = new byte[4];

        for (int i = 0; i < 4; i++) {
            tem[i] = (byte) (pwd.charAt(i) - '0');
        }
        return base(PASSWORD_SET, tem);
    }

    //检查密码是否正确
    public static byte[] equalsPassword(String pwd) {

        //  获取密码
        byte[] tem = new byte[4];

        for (int i = 0; i < 4; i++) {
            tem[i] = (byte) (pwd.charAt(i) - '0');
        }
        return base(PASSWORD_EQUAL, tem);
    }

    public static byte[] cleanHistory() {
        byte[] tem = new byte[1];
        return base(CLEAR_HISTORY, tem);
    }

    /**
     * 发送最新状态
     *
     * @param num   总数
     */
    public static byte[] sendUpgradeStatu(byte statu, byte[] num) {
        byte[] tem = new byte[3];
        tem[0] = statu;
        tem[1] = num[0];
        tem[2] = num[1];
        return base(UPGRADE, tem);
    }

    /**
     * Frame layout: 0x0f, length (payload length + 3), command, status 0, payload, checksum, 0xff,
     * 0xff, so every frame is 7 bytes longer than its payload.
     */
    private static byte[] base(int cmd, byte[] opt) {
        byte[] tem = new byte[opt.length + 7];
        tem[0] = (byte) (0x0f);
        tem[1] = (byte) (opt.length + 3);  //长度
        tem[2] = (byte) (cmd);  //命令
        tem[3] = (byte) (0x00);  //状态
        System.arraycopy(opt, 0, tem, 4, opt.length);
        // The checksum starts at 1 and adds the signed bytes from the command through the end of
        // the payload, keeping the low 8 bits. For example, restart with payload {0} gives 1 +
        // 0x33 + 0 + 0 = 52, written as 0x34.
        int sum = 1;
        for (int i = 2; i < tem.length - 3; i++) {
            sum += tem[i];
        }
        tem[tem.length - 3] = (byte) (sum & 0xff);
        tem[tem.length - 2] = (byte) (0xff);
        tem[tem.length - 1] = (byte) (0xff);

        // password frames are logged without their payload
        if (cmd == PASSWORD_SET || cmd == PASSWORD_EQUAL) {
            LogUtil.error("Storm", "Cmd:base\t351encode:\t" + tem[2]);
        } else {
            // Gson writes the byte array as a JSON array of signed numbers.
            LogUtil.error("Storm", "Cmd:base\t351encode:\t" + tem[2] + new Gson().toJson(tem));
        }

        return tem;
    }

    /**
     * 当地时间转换为GTM时间
     */
    private static int[] localToGTM() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        String localCurDate = sdf.format(calendar.getTime());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        int[] ret = null;
        try {
            ret = new int[6];
            sdf1.setTimeZone(TimeZone.getDefault());
            long temp = sdf1.parse(localCurDate).getTime();
            sdf1.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            String[] strs = sdf1.format(temp).split("-");
            for (int i = 0; i < strs.length; i++) {
                ret[i] = Integer.valueOf(strs[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
