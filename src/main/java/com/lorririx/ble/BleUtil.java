/*
 * Singleton front end for Bluetooth LE setup, scanning, version queries and loading firmware
 * bytes. Callers go through init, which returns a Builder. The Builder's create copies the
 * service, notify and write identifiers and the scan, protocol and version configs onto the shared
 * instance, then passes the version config on to NetUtil. isSupportBle and enableBle read the
 * stored Application, so init must come first. Scanning, version checks and downloads are handed
 * to the BleScan and NetUtil singletons, while the two decode methods read whole files on their
 * own threads.
 */
package com.lorririx.ble;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.jochen.bluetoothmanager.utils.BluetoothUtils;
import com.lorririx.ble.enable.BleEnableActivity;
import com.lorririx.ble.enable.EnbleUtil;
import com.lorririx.ble.listener.BleEnableListener;
import com.lorririx.ble.listener.BleScanListener;
import com.lorririx.ble.listener.UpgradeListener;
import com.lorririx.ble.listener.VersionListener;
import com.lorririx.ble.protocol.ReadProtocolConfig;
import com.lorririx.ble.tool.BleScan;
import com.lorririx.ble.tool.BleScanRuleConfig;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.ble.version.VersionConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BleUtil {
    private static BleUtil instance;
    private BleScanRuleConfig scanRuleConfig;
    private Application application;
    private String service;
    private String notify;
    private String write;
    private UpgradeListener upgradeListener;
    private ReadProtocolConfig protocolConfig;
    private VersionConfig versionConfig;
    private byte[][] upgradeDatas;
    private BLEDevice upgradeDevice;//升级用到的蓝牙句柄
    private int lastPos;//表示上次写到了那里
    private int curPage;//当前是第几包
    private int allCount;//总共分包数
    private byte[] proCmd;//要发送的升级命令
    private int dataLength;


    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    public static BleUtil getInstance(){
        if (instance == null) {
            synchronized (BleUtil.class) {
                if (instance == null)
                    instance = new BleUtil();
            }
        }
        return instance;
    }

    /**
     * Stores the Application right away so support checks work, but the other settings stay unset
     * until the returned Builder's create runs.
     */
    public Builder init(Application application) {
        this.application = application;
        return new Builder(application);
    }

    private BleUtil(){
    }

    public boolean isSupportBle(){
        // BLE APIs start at API level 18 (JELLY_BEAN_MR2), and the hardware must also report the
        // BLE feature.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isEnableBle(){
       return BluetoothUtils.isEnable();
    }

    /**
     * Reports fail when BLE is unsupported and success when Bluetooth is already on; otherwise it
     * parks the listener in EnbleUtil for the BleEnableActivity it opens. A null listener is
     * allowed in every branch.
     */
    public void enableBle(BleEnableListener listener){
        if(!isSupportBle()){
            if(listener !=null){
                listener.fail();
            }
            return;
        }
        if(BluetoothUtils.isEnable()){
            if(listener!=null){
                listener.success();
            }
        }else{
            EnbleUtil.setEnableListener(listener);
            Intent intent = new Intent(application,BleEnableActivity.class);
            // Starting an activity from an Application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }

    }

    /**
     * Same as scan(listener, false).
     */
    public void scan(BleScanListener listener){
        BleScan.getInstance().scan(listener,false);
    }

    public void scan(BleScanListener listener,boolean autoClear){
        BleScan.getInstance().scan(listener,autoClear);
    }

    public void questVersion(String sixteenCode,VersionListener versionListener){
        NetUtil.getInstance().questVersion(sixteenCode,versionListener);
    }

    public void download(String url, NetUtil.OnDownloadListener listener){
        NetUtil.download(url, listener);
    }

    /**
     * Reads the asset into memory on a new thread; the listener gets either the full bytes or
     * onDownloadFailed on that worker thread, not the main thread, so UI work must be posted back.
     */
    public void decodeAssets(final Context context, final String fileName, final NetUtil.OnDownloadListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    InputStream is = context.getResources().getAssets().open(fileName);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
                    byte buf[] = new byte[1024];
                    int len;
                    // Copies in 1 KB reads until read returns -1 at end of stream; an empty asset
                    // yields an empty array.
                    len = is.read(buf);
                    while (len != -1) {
                        baos.write(buf, 0, len);
                        len = is.read(buf);
                    }

                    is.close();
                    baos.close();
                    listener.onDownloadSuccess(baos.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                }
            }
        }).start();
    }

    /**
     * Same as decodeAssets but reads a file path through a buffered stream; a missing file raises
     * FileNotFoundException, an IOException, so onDownloadFailed fires.
     */
    public void decodeFile(final Context context,final String filePath,final NetUtil.OnDownloadListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    InputStream is = new BufferedInputStream(new FileInputStream(new File(filePath)));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
                    byte buf[] = new byte[1024];
                    int len;
                    len = is.read(buf);
                    while (len != -1) {
                        baos.write(buf, 0, len);
                        len = is.read(buf);
                    }

                    is.close();
                    baos.close();
                    listener.onDownloadSuccess(baos.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                }
            }
        }).start();
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRuleConfig;
    }

    public void setScanRuleConfig(BleScanRuleConfig scanRuleConfig) {
        this.scanRuleConfig = scanRuleConfig;
    }

    /**
     * Cuts data into 20-byte packets with a shorter last one: 45 bytes give 3 packets of 20, 20
     * and 5, 40 bytes give 2 of 20, and empty data gives an empty array.
     */
    private byte[][] splitUpgradeDatas(byte[] data){
        byte[][] mybyte;
        int splite = 0; //分包的个数,每包20字节
        if(data.length%20 == 0){
            splite = data.length/20;
            mybyte = new byte[splite][20];
        }else {
            splite = data.length/20 + 1;
            mybyte = new byte[splite][];
        }

        for(int i = 0;i < splite;i++){
            // More than 19 bytes left means a full packet; otherwise the packet takes just the
            // remainder.
            if(data.length-20*i > 19){
                mybyte[i] = new byte[20];
            }else{
                mybyte[i] = new byte[data.length-20*i];
            }
            System.arraycopy(data, 20*i, mybyte[i], 0, mybyte[i].length);
        }
        return mybyte;
    }



    /**
     * Collects settings without touching the singleton, so nothing takes effect until create.
     */
    public static class Builder {
        private Application context;
        private String service;
        private String notify;
        private String write;
        private ReadProtocolConfig protocolConfig;
        private VersionConfig versionConfig;
        private BleScanRuleConfig scanRuleConfig;
        public Builder(Application application) {
            this.context = application;
        }

        public Builder setService(String service){
            this.service = service;
            return this;
        }

        public Builder setWrite(String write){
            this.write = write;
            return this;
        }

        public Builder setNotify(String notify){
            this.notify = notify;
            return this;
        }

        public Builder setScanConfig(BleScanRuleConfig config){
            this.scanRuleConfig = config;
            return this;
        }

        public Builder setProtocolConfig(ReadProtocolConfig config){
            this.protocolConfig = config;
            return this;
        }

        public Builder setVersionConfig(VersionConfig config){
            this.versionConfig = config;
            return this;
        }

        /**
         * Every field is copied, so a setter never called leaves the matching singleton field
         * null, overwriting any earlier value; BluetoothUtils is initialized here with the
         * Application first.
         */
        public BleUtil create(){
            BluetoothUtils.init(context);
            BleUtil bleUtil = BleUtil.getInstance();
            bleUtil.application = context;
            bleUtil.service = service;
            bleUtil.notify = notify;
            bleUtil.write = write;
            bleUtil.protocolConfig = protocolConfig;
            bleUtil.versionConfig = versionConfig;
            bleUtil.scanRuleConfig = scanRuleConfig;
            // Hands the version config to NetUtil, which questVersion delegates to.
            NetUtil.getInstance().setConfig(versionConfig);
            return bleUtil;
        }

    }

}
