/*
 * Static helpers that turn a DeviceInfo into display values: name, voltage text, charge
 * percentage, list background, status text and Bluetooth icon. A separate helper returns Wi-Fi
 * scan results. Every DeviceInfo helper treats a null info or a null device as offline and returns
 * "----", false or the offline resource.
 */
package com.lorririx.battery.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.lorririx.battery.R;
import com.lorririx.battery.app.Constants;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.RealTimeData;
import com.lorririx.module_base.utils.Utils;

import java.util.List;

public class MainUtil {

    public static String setName(DeviceInfo info) {
        if (info == null || info.getDevice() == null || TextUtils.isEmpty(info.getName()))
            return "----";
        return info.getName();
    }

    public static int setBg(DeviceInfo info) {
        // The background needs connectionState of at least 3. setStatu, setStatuDra and isLine
        // count any state above 0 as connected.
        if (info == null || info.getDevice() == null || info.getDevice().connectionState < 3) {
            return R.drawable.img_list_offline;
        }
        // The threshold is 1220, doubled to 2440 when isIs24() is true. For example, a curValue of
        // 1500 on such a device gives the red background.
        int max = 1220;
        if (info.isIs24()) {
            max = 1220 * 2;
        }
        if (info.getCurValue() < max) {
            return R.drawable.img_list_online_red;
        }
        return R.drawable.img_list_online;
    }

    public static String setVol(DeviceInfo info) {
        if (info == null || info.getDevice() == null || info.getCurValue() == 0)
            return "----";
        // curValue is divided by 100 and shown with two decimals, so 1285 becomes "12.85v". A zero
        // reading shows "----".
        return String.format("%.2fv", info.getCurValue() / 100f);
    }

    public static String setElectricity(DeviceInfo info) {
        if (info != null && info.getDevice() != null) {
            int max = Constants.CHARGING_12_VOLTAGE;
            if (info.isIs24()) {
                max = Constants.CHARGING_12_VOLTAGE * 2;
            }
            // Any value above CHARGING_12_VOLTAGE, doubled for isIs24(), returns "100%" without
            // averaging.
            if (info.getCurValue() > max)
                return "100%";
            int i = 0;
            int count = 0;
            // Averages up to the 30 newest samples, walking back from the end of the list. For
            // example, the samples 1200, 1210 and 1220 give a count of 3630 and i of 3, so 1210
            // goes to getElectricity. The integer division truncates.
            int size = Math.min(info.getCurVols().size(), 30);
            for (int j = 0; j < size; j++) {
                RealTimeData data = info.getCurVols().get(info.getCurVols().size() - 1 - j);
                count += data.getVoltage();
                i++;
            }
            // An empty sample list returns "----" here, which also avoids dividing by zero.
            if (i == 0)
                return "----";
            int value = DeviceUtil.INSTANCE.getElectricity(count / i, info.isIs24());
            return String.format("%s%d%%", Utils.getContext().getString(R.string.electricity), value);
        }
        return "----";
    }

    public static int setStatu(DeviceInfo info) {
        if (info == null || info.getDevice() == null || info.getDevice().connectionState <= 0)
            return R.string.off_line;
        return R.string.connected;
    }

    public static int setStatuDra(DeviceInfo info) {
        if (info == null || info.getDevice() == null)
            return R.drawable.icon_bluetooth02;
        return info.getDevice().connectionState > 0 ? R.drawable.icon_bluetooth01 : R.drawable.icon_bluetooth02;
    }

    public static boolean isLine(DeviceInfo info) {
        if (info == null || info.getDevice() == null) {
            return false;
        }
        return info.getDevice().connectionState > 0;
    }

    public static List<ScanResult> getWifis(Context context) {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns the latest results the system already holds. No new scan is started here.
        return mWifiManager.getScanResults();
    }
}
