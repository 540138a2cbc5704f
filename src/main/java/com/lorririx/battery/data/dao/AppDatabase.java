/*
 * Exposes the app's two DAOs through one process-wide database that is built on first use, guarded
 * by double-checked locking on the class, and allowed to run queries on the main thread.
 */
package com.lorririx.battery.data.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorririx.battery.app.Constants;

/**
 * The app's Room database; Room finds its checked-in AppDatabase_Impl by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract DeviceInfoDao getDeviceDao();

    public abstract HistoricalDataDao getHistoricalDataDao();

    /**
     * The first call builds the database from the application context, so an Activity passed here
     * is not kept; later calls return the same instance and ignore their argument.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
