/*
 * Room database for the DeviceInfo and HistoricalData tables at schema version 8. createOpenHelper
 * wraps a delegate in a RoomOpenHelper. The delegate creates or drops both tables, records the
 * schema hash in room_master_table, and after a migration checks that the live schema matches the
 * expected one. The two DAO getters build and cache one implementation each. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.lorririx.battery.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs, marked volatile so that a reference written inside a getter's synchronized
     * block is seen by threads that read it without the lock.
     */
    private volatile DeviceInfoDao _deviceInfoDao;

    private volatile HistoricalDataDao _historicalDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 is the schema version. The hash strings after the delegate are what RoomOpenHelper
        // checks against the value stored in room_master_table when the file opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These CREATE statements and the expected columns in validateMigration must
                // describe the same schema, NOT NULL flags included, or a migrated database fails
                // that check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mac` TEXT, `name` TEXT, `launchTime` INTEGER NOT NULL, `launchData` TEXT, `idleSpeed` INTEGER NOT NULL, `highSpeed` INTEGER NOT NULL, `idleSpeedTestTime` INTEGER NOT NULL, `is24` INTEGER NOT NULL, `dailyStatus` INTEGER NOT NULL, `daily` INTEGER NOT NULL, `dailyTime` INTEGER NOT NULL, `abnormalStatus` INTEGER NOT NULL, `abnormal` INTEGER NOT NULL, `abnormalTime` INTEGER NOT NULL, `lastLongTime` INTEGER NOT NULL, `isMtu` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL, `gtm` INTEGER NOT NULL, `data` BLOB, `mac` TEXT)");
                // Allows only one row per mac and timestamp pair. SQLite treats NULLs as distinct
                // in a unique index, so rows with a null mac are not limited by it.
                db.execSQL("CREATE UNIQUE INDEX `index_HistoricalData_mac_timestamp` ON `HistoricalData` (`mac`, `timestamp`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same hash passed to RoomOpenHelper under the fixed row id 42,
                // replacing any earlier value.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a30cc19cb314b0f98fd5d94b5bf85003\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is kept here; createAllTables later overwrites its hash row.
                db.execSQL("DROP TABLE IF EXISTS `DeviceInfo`");
                db.execSQL("DROP TABLE IF EXISTS `HistoricalData`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Forwards creation to callbacks registered on the builder, in order. A null list
                // means none were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised with this
                // connection and before user callbacks run, so both see a usable database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Column takes the name, type, notNull and primary key position. So id is a
                // nullable INTEGER at key position 1, and every other column has position 0. The
                // capacities 17 and 6 equal the column counts.
                final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(17);
                _columnsDeviceInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
                _columnsDeviceInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDeviceInfo.put("launchTime", new TableInfo.Column("launchTime", "INTEGER", true, 0));
                _columnsDeviceInfo.put("launchData", new TableInfo.Column("launchData", "TEXT", false, 0));
                _columnsDeviceInfo.put("idleSpeed", new TableInfo.Column("idleSpeed", "INTEGER", true, 0));
                _columnsDeviceInfo.put("highSpeed", new TableInfo.Column("highSpeed", "INTEGER", true, 0));
                _columnsDeviceInfo.put("idleSpeedTestTime", new TableInfo.Column("idleSpeedTestTime", "INTEGER", true, 0));
                _columnsDeviceInfo.put("is24", new TableInfo.Column("is24", "INTEGER", true, 0));
                _columnsDeviceInfo.put("dailyStatus", new TableInfo.Column("dailyStatus", "INTEGER", true, 0));
                _columnsDeviceInfo.put("daily", new TableInfo.Column("daily", "INTEGER", true, 0));
                _columnsDeviceInfo.put("dailyTime", new TableInfo.Column("dailyTime", "INTEGER", true, 0));
                _columnsDeviceInfo.put("abnormalStatus", new TableInfo.Column("abnormalStatus", "INTEGER", true, 0));
                _columnsDeviceInfo.put("abnormal", new TableInfo.Column("abnormal", "INTEGER", true, 0));
                _columnsDeviceInfo.put("abnormalTime", new TableInfo.Column("abnormalTime", "INTEGER", true, 0));
                _columnsDeviceInfo.put("lastLongTime", new TableInfo.Column("lastLongTime", "INTEGER", true, 0));
                _columnsDeviceInfo.put("isMtu", new TableInfo.Column("isMtu", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceInfo = new TableInfo("DeviceInfo", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
                final TableInfo _existingDeviceInfo = TableInfo.read(db, "DeviceInfo");
                // Any difference in columns, foreign keys or indices throws, with both schemas in
                // the message, so a migration that misses a column stops the open.
                if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle DeviceInfo(com.lorririx.battery.bean.DeviceInfo).\n"
                            + " Expected:\n" + _infoDeviceInfo + "\n"
                            + " Found:\n" + _existingDeviceInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoricalData = new HashMap<String, TableInfo.Column>(6);
                _columnsHistoricalData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsHistoricalData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                _columnsHistoricalData.put("requestTime", new TableInfo.Column("requestTime", "INTEGER", true, 0));
                _columnsHistoricalData.put("gtm", new TableInfo.Column("gtm", "INTEGER", true, 0));
                _columnsHistoricalData.put("data", new TableInfo.Column("data", "BLOB", false, 0));
                _columnsHistoricalData.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoricalData = new HashSet<TableInfo.Index>(1);
                // Must match the index in createAllTables by name, uniqueness and column order.
                _indicesHistoricalData.add(new TableInfo.Index("index_HistoricalData_mac_timestamp", true, Arrays.asList("mac", "timestamp")));
                final TableInfo _infoHistoricalData = new TableInfo("HistoricalData", _columnsHistoricalData, _foreignKeysHistoricalData, _indicesHistoricalData);
                final TableInfo _existingHistoricalData = TableInfo.read(db, "HistoricalData");
                if (!_infoHistoricalData.equals(_existingHistoricalData)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoricalData(com.lorririx.battery.bean.HistoricalData).\n"
                            + " Expected:\n" + _infoHistoricalData + "\n"
                            + " Found:\n" + _existingHistoricalData);
                }
            }
        }, "a30cc19cb314b0f98fd5d94b5bf85003", "1939b1767338372fe536b9eaa79c36d2");
        // configuration.name becomes the database name. The factory from the configuration builds
        // the helper, with the RoomOpenHelper above as its callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are notified only for changes to these two tables.
        return new InvalidationTracker(this, "DeviceInfo", "HistoricalData");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs commit together. If either fails, endTransaction rolls back the whole
            // transaction.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DeviceInfo`");
            _db.execSQL("DELETE FROM `HistoricalData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it also runs after a failed DELETE. A full WAL checkpoint moves
            // the changes into the main file, and then VACUUM shrinks it. VACUUM is skipped while
            // an outer transaction is still open, because SQLite cannot vacuum inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeviceInfoDao getDeviceDao() {
        // The unlocked read returns the cached DAO cheaply. The second check, inside the lock on
        // this database, stops two threads from each creating one.
        if (_deviceInfoDao != null) {
            return _deviceInfoDao;
        } else {
            synchronized (this) {
                if (_deviceInfoDao == null) {
                    _deviceInfoDao = new DeviceInfoDao_Impl(this);
                }
                return _deviceInfoDao;
            }
        }
    }

    @Override
    public HistoricalDataDao getHistoricalDataDao() {
        // Same pattern and lock as getDeviceDao, so at most one HistoricalDataDao_Impl is built
        // per database.
        if (_historicalDataDao != null) {
            return _historicalDataDao;
        } else {
            synchronized (this) {
                if (_historicalDataDao == null) {
                    _historicalDataDao = new HistoricalDataDao_Impl(this);
                }
                return _historicalDataDao;
            }
        }
    }
}
