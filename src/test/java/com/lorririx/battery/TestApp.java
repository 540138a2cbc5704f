package com.lorririx.battery;

import androidx.core.content.FileProvider;

import com.jochen.bluetoothmanager.ble.BLEManager;
import com.lorririx.battery.app.MyApp;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.data.ble.BleDataSourceImpl2;
import com.lorririx.battery.data.dao.AppDatabase;
import com.lorririx.battery.data.local.LocalDataSourceImpl;
import com.lorririx.battery.data.net.NetDataSourceImpl;
import com.lorririx.ble.BleUtil;
import com.lorririx.ble.tool.BleScan;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.TUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.Monitors;

/**
 * MyApp as the tests start it: Robolectric keeps one class loader for many tests, so the app's
 * singletons from an earlier test are dropped before MyApp starts again.
 */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        resetStore();
        reset(Repository.class, "INSTANCE");
        reset(BleDataSourceImpl2.class, "singleton");
        reset(BleDataSourceImpl2.class, "bleUtil");
        reset(NetDataSourceImpl.class, "instance");
        reset(BleUtil.class, "instance");
        reset(BleScan.class, "instance");
        reset(NetUtil.class, "instance");
        reset(TUtil.class, "instance");
        reset(SPUtils.class, "instance");
        reset(BLEManager.class, "instance");
        Monitors.reset();
        try {
            // the base activity registers itself here: forget the activities of an earlier test
            Field activities = ActivityManager.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((List<?>) activities.get(ActivityManager.getInstance())).clear();
            // FileProvider keeps the roots it resolved, which lie in an earlier test's folders
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Closes the database and forgets the local store, as a restart of the app does.
     */
    public static void resetStore() {
        try {
            Field db = AppDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            AppDatabase open = (AppDatabase) db.get(null);
            if (open != null) {
                open.close();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        reset(AppDatabase.class, "instance");
        reset(LocalDataSourceImpl.class, "INSTANCE");
    }

    private static void reset(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
