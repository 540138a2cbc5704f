/*
 * Checks runtime permissions and reports through OnPermissionListener, which is kept in a static
 * field that PermissionActivity also reads. checkAndRequest and checkBlePermissionsAndRequest
 * choose a Bluetooth/location set by SDK level. They then either call granted at once or launch
 * PermissionActivity with the missing permissions, which reports later. check tests a caller-given
 * array and checkBlePermissions tests the Bluetooth set, and both report synchronously without
 * asking. Each call overwrites the static listener, so only the most recent one can receive an
 * activity result.
 */
package com.lorririx.module_base.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Describe：权限申请工具类
 */
public class PermissionUtil {
    /**
     * 权限回调
     */
    public interface OnPermissionListener {
        /**
         * 权限通过时执行
         */
        void granted();
        /**
         * 权限拒绝时执行
         * @param denyList 拒绝权限
         */
        void denied(String[] denyList);
    }

    /**
     * 权限监听
     */
    public static OnPermissionListener listener;

    /**
     * 检查蓝牙及定位权限并申请权限
     * @param cxt
     * @param permissions 未使用
     * @param listener 权限回调
     */
    public static void checkAndRequest(Context cxt, String[] permissions, OnPermissionListener listener){
        // The listener is stored first because PermissionActivity reports to this static field,
        // not to the parameter.
        PermissionUtil.listener = listener;
        ArrayList<String> denyList = new ArrayList<>();
        String[] permissions_ble;
        // On API 31 (S) and above, Bluetooth scan, advertise and connect are runtime permissions
        // and are checked along with fine location. Below API 31, only fine and coarse location
        // are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions_ble = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT

            };
        } else {
            permissions_ble = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION

            };
        }
        for(int i = 0; i < permissions_ble.length; i++){
            // Each permission is checked on its own, and the missing ones keep the order of the
            // array.
            if(ContextCompat.checkSelfPermission(cxt,permissions_ble[i])!= PackageManager.PERMISSION_GRANTED){
                //权限拒绝
                denyList.add(permissions_ble[i]);
            }
        }
        // For example, on API 31 with only BLUETOOTH_CONNECT missing, the activity is launched
        // with a one-element array.
        if(denyList.size() != 0){
            //拒绝列表不为零，没有权限，需要申请权限
            String[] mDenyList = new String[denyList.size()];
            for(int i = 0; i < denyList.size(); i++){
                mDenyList[i] = denyList.get(i);
            }
            //权限申请
            Intent intent = new Intent(cxt, PermissionActivity.class);
            intent.putExtra("permission",mDenyList);
            // NEW_TASK is needed because cxt may not be an Activity, and starting an activity from
            // any other context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The method returns right after the launch, and granted or denied arrives later from
            // PermissionActivity.
            cxt.startActivity(intent);
        }else{
            //说明所有权限都已经通过，直接执行操作
            listener.granted();
        }
    }

    /**
     * 检查权限
     * @param cxt
     * @param permissions
     * @param listener
     */
    public static void check(Context cxt, String[] permissions,OnPermissionListener listener){
        // permissions must be non-null. An empty array leaves the deny list empty, so granted is
        // called.
        PermissionUtil.listener = listener;
        ArrayList<String> denyList = new ArrayList<>();
        for(int i = 0; i < permissions.length; i++){
            if(ContextCompat.checkSelfPermission(cxt,permissions[i])!= PackageManager.PERMISSION_GRANTED){
                //权限拒绝
                denyList.add(permissions[i]);
            }
        }
        if(denyList.size() != 0){
            String[] mDenyList = new String[denyList.size()];
            for(int i = 0; i < denyList.size(); i++){
                mDenyList[i] = denyList.get(i);
            }
            // For example, [CAMERA, RECORD_AUDIO] with only CAMERA granted calls denied with
            // [RECORD_AUDIO], and no request is made.
            listener.denied(mDenyList);
        }else{
            listener.granted();
        }
    }

    /**
     * Checks the Bluetooth/location set chosen by SDK level rather than the permissions argument,
     * and reports synchronously without asking.
     */
    public static void checkBlePermissions(Context cxt, String[] permissions,OnPermissionListener listener){
        PermissionUtil.listener = listener;
        ArrayList<String> denyList = new ArrayList<>();
        String[] permissions_ble;
        // The SDK split is the same as in checkAndRequest, so both methods check the same
        // permissions on a given device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions_ble = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT

            };
        } else {
            permissions_ble = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION

            };
        }
        for(int i = 0; i < permissions_ble.length; i++){
            if(ContextCompat.checkSelfPermission(cxt,permissions_ble[i])!= PackageManager.PERMISSION_GRANTED){
                //权限拒绝
                denyList.add(permissions_ble[i]);
            }
        }
        if(denyList.size() != 0){
            String[] mDenyList = new String[denyList.size()];
            for(int i = 0; i < denyList.size(); i++){
                mDenyList[i] = denyList.get(i);
            }
            // Missing permissions are only reported here, and it is up to the caller to request
            // them if needed.
            listener.denied(mDenyList);
        }else{
            listener.granted();
        }
    }


    /**
     * 检查蓝牙及定位权限并申请权限
     * @param cxt
     * @param permissions 未使用
     * @param listener 权限回调
     */
    public static void checkBlePermissionsAndRequest(Context cxt, String[] permissions, OnPermissionListener listener){
        // The flow matches checkAndRequest: store the listener, check the SDK-dependent set, then
        // launch the request activity or call granted.
        PermissionUtil.listener = listener;
        ArrayList<String> denyList = new ArrayList<>();
        String[] permissions_ble;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions_ble = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT

            };
        } else {
            permissions_ble = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION

            };
        }
        for(int i = 0; i < permissions_ble.length; i++){
            if(ContextCompat.checkSelfPermission(cxt,permissions_ble[i])!= PackageManager.PERMISSION_GRANTED){
                //权限拒绝
                denyList.add(permissions_ble[i]);
            }
        }
        if(denyList.size() != 0){
            //拒绝列表不为零，没有权限，需要申请权限
            String[] mDenyList = new String[denyList.size()];
            for(int i = 0; i < denyList.size(); i++){
                mDenyList[i] = denyList.get(i);
            }
            //权限申请
            Intent intent = new Intent(cxt, PermissionActivity.class);
            intent.putExtra("permission",mDenyList);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the activity is launched, the listener is called asynchronously once the user has
            // answered the request.
            cxt.startActivity(intent);
        }else{
            //说明所有权限都已经通过，直接执行操作
            listener.granted();
        }
    }
}
