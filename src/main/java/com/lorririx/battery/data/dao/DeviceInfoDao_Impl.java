/*
 * Maps DeviceInfo objects to rows of the DeviceInfo table and back through the RoomDatabase passed
 * to the constructor. The constructor builds two reusable statement holders: an insertion adapter
 * that binds all 17 fields of a DeviceInfo into an INSERT OR REPLACE, and a shared DELETE keyed by
 * mac. Writes run between beginTransaction and endTransaction, so a failure leaves no partial
 * change. Each of the three reads builds a RoomSQLiteQuery and runs it. It then copies each cursor
 * row field by field into a new DeviceInfo, closes the cursor and releases the query. Column
 * positions are looked up by name, so the reads do not depend on the table's column order.
 */
package com.lorririx.battery.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorririx.battery.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeviceInfoDao with fixed SQL strings and keeps no row cache, so every load reads the
 * database afresh.
 */
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  /**
   * The database that every statement and query runs against; it also supplies the transaction
   * calls used by the two write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertDevices call; its SQL and binding
   * order are defined in the anonymous class below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeviceInfo;

  /**
   * Holds the DELETE by mac; each use must acquire a statement and release it afterwards, as
   * deleteDevice does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  /**
   * Only stores the database and defines the two statement holders; no SQL runs here.
   */
  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row on a primary key or unique
        // constraint deletes that row and writes the new one, so saving the same device again
        // overwrites it instead of failing. The 17 placeholders follow the column list in order,
        // and bind below must use the same positions.
        return "INSERT OR REPLACE INTO `DeviceInfo`(`id`,`mac`,`name`,`launchTime`,`launchData`,`idleSpeed`,`highSpeed`,`idleSpeedTestTime`,`is24`,`dailyStatus`,`daily`,`dailyTime`,`abnormalStatus`,`abnormal`,`abnormalTime`,`lastLongTime`,`isMtu`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one DeviceInfo by 1-based position. Object-typed fields go through a null check, so
      // a missing id, mac, name or launchData is written as SQL NULL instead of throwing.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        // When id is unset it is bound as NULL, which leaves its stored value to the table's
        // column definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Primitive fields need no null check and are bound as 64-bit integers, so int values such
        // as idleSpeed widen without loss.
        stmt.bindLong(4, value.getLaunchTime());
        if (value.getLaunchData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLaunchData());
        }
        stmt.bindLong(6, value.getIdleSpeed());
        stmt.bindLong(7, value.getHighSpeed());
        stmt.bindLong(8, value.getIdleSpeedTestTime());
        // Flags are stored as 1 for true and 0 for false; for example, is24 true binds 1 to
        // position 9.
        final int _tmp;
        _tmp = value.isIs24() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDailyStatus() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getDaily());
        stmt.bindLong(12, value.getDailyTime());
        final int _tmp_2;
        _tmp_2 = value.isAbnormalStatus() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getAbnormal());
        stmt.bindLong(15, value.getAbnormalTime());
        stmt.bindLong(16, value.getLastLongTime());
        final int _tmp_3;
        _tmp_3 = value.isMtu() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    // Statement with a single placeholder for the mac to delete; acquiring and releasing it around
    // each use lets calls share the compiled statement.
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deviceinfo WHERE mac == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every device in one transaction. If any bind or insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back all rows of this call.
   * Passing no devices opens and commits an empty transaction.
   */
  @Override
  public void insertDevices(final DeviceInfo... devices) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfo.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed, and it rolls back
      // unless it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose mac equals the argument. A null mac binds NULL, and because mac ==
   * NULL is never true in SQL, nothing is deleted.
   */
  @Override
  public void deleteDevice(final String mac) {
    // Acquired before the transaction opens and released only after it ends in the finally block,
    // so the shared statement is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    __db.beginTransaction();
    try {
      // The mac goes into placeholder 1, the only one in the DELETE.
      int _argIndex = 1;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      // The count of deleted rows is not used; zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  /**
   * Returns every row whose mac equals the argument, not only the first, as an array in cursor
   * order. No match gives a zero-length array, never null, and a null mac matches nothing.
   */
  @Override
  public DeviceInfo[] loadAllDevicesByFirstMac(final String mac) {
    final String _sql = "SELECT * FROM deviceinfo WHERE mac == ?";
    // Borrows a pooled query sized for one argument; it must be released, which the finally block
    // does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Runs the query synchronously; the finally block closes the cursor whether mapping succeeds
    // or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so a result lacking any of these 17 columns fails here before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLaunchTime = _cursor.getColumnIndexOrThrow("launchTime");
      final int _cursorIndexOfLaunchData = _cursor.getColumnIndexOrThrow("launchData");
      final int _cursorIndexOfIdleSpeed = _cursor.getColumnIndexOrThrow("idleSpeed");
      final int _cursorIndexOfHighSpeed = _cursor.getColumnIndexOrThrow("highSpeed");
      final int _cursorIndexOfIdleSpeedTestTime = _cursor.getColumnIndexOrThrow("idleSpeedTestTime");
      final int _cursorIndexOfIs24 = _cursor.getColumnIndexOrThrow("is24");
      final int _cursorIndexOfDailyStatus = _cursor.getColumnIndexOrThrow("dailyStatus");
      final int _cursorIndexOfDaily = _cursor.getColumnIndexOrThrow("daily");
      final int _cursorIndexOfDailyTime = _cursor.getColumnIndexOrThrow("dailyTime");
      final int _cursorIndexOfAbnormalStatus = _cursor.getColumnIndexOrThrow("abnormalStatus");
      final int _cursorIndexOfAbnormal = _cursor.getColumnIndexOrThrow("abnormal");
      final int _cursorIndexOfAbnormalTime = _cursor.getColumnIndexOrThrow("abnormalTime");
      final int _cursorIndexOfLastLongTime = _cursor.getColumnIndexOrThrow("lastLongTime");
      final int _cursorIndexOfIsMtu = _cursor.getColumnIndexOrThrow("isMtu");
      // Sized from the row count up front so each row goes straight into its slot. For example, 3
      // matching rows fill slots 0, 1 and 2 as _index counts up.
      final DeviceInfo[] _result = new DeviceInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        final Long _tmpId;
        // id is the only column checked with isNull, so a NULL id comes back as a null Long rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _item.setMac(_tmpMac);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpLaunchData;
        _tmpLaunchData = _cursor.getString(_cursorIndexOfLaunchData);
        _item.setLaunchData(_tmpLaunchData);
        final int _tmpIdleSpeed;
        _tmpIdleSpeed = _cursor.getInt(_cursorIndexOfIdleSpeed);
        _item.setIdleSpeed(_tmpIdleSpeed);
        final int _tmpHighSpeed;
        _tmpHighSpeed = _cursor.getInt(_cursorIndexOfHighSpeed);
        _item.setHighSpeed(_tmpHighSpeed);
        final long _tmpIdleSpeedTestTime;
        _tmpIdleSpeedTestTime = _cursor.getLong(_cursorIndexOfIdleSpeedTestTime);
        _item.setIdleSpeedTestTime(_tmpIdleSpeedTestTime);
        final boolean _tmpIs24;
        final int _tmp;
        // Flags are decoded with != 0, so any nonzero stored value reads as true; a stored 2 gives
        // true just like 1, and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIs24);
        _tmpIs24 = _tmp != 0;
        _item.setIs24(_tmpIs24);
        final boolean _tmpDailyStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDailyStatus);
        _tmpDailyStatus = _tmp_1 != 0;
        _item.setDailyStatus(_tmpDailyStatus);
        final int _tmpDaily;
        _tmpDaily = _cursor.getInt(_cursorIndexOfDaily);
        _item.setDaily(_tmpDaily);
        final int _tmpDailyTime;
        _tmpDailyTime = _cursor.getInt(_cursorIndexOfDailyTime);
        _item.setDailyTime(_tmpDailyTime);
        final boolean _tmpAbnormalStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAbnormalStatus);
        _tmpAbnormalStatus = _tmp_2 != 0;
        _item.setAbnormalStatus(_tmpAbnormalStatus);
        final int _tmpAbnormal;
        _tmpAbnormal = _cursor.getInt(_cursorIndexOfAbnormal);
        _item.setAbnormal(_tmpAbnormal);
        final int _tmpAbnormalTime;
        _tmpAbnormalTime = _cursor.getInt(_cursorIndexOfAbnormalTime);
        _item.setAbnormalTime(_tmpAbnormalTime);
        final long _tmpLastLongTime;
        _tmpLastLongTime = _cursor.getLong(_cursorIndexOfLastLongTime);
        _item.setLastLongTime(_tmpLastLongTime);
        final boolean _tmpIsMtu;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMtu);
        _tmpIsMtu = _tmp_3 != 0;
        _item.setMtu(_tmpIsMtu);
        // Stores the filled object in the next slot; the loop ends when moveToNext returns false
        // after the last row.
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closes the cursor before returning the pooled query; both steps run even if a column
      // lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table into a list, mapping each row exactly as loadAllDevicesByFirstMac does;
   * an empty table gives an empty list, not null.
   */
  @Override
  public List<DeviceInfo> loadAllDevices() {
    final String _sql = "SELECT * FROM deviceinfo";
    // The argument count is zero because this SELECT has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLaunchTime = _cursor.getColumnIndexOrThrow("launchTime");
      final int _cursorIndexOfLaunchData = _cursor.getColumnIndexOrThrow("launchData");
      final int _cursorIndexOfIdleSpeed = _cursor.getColumnIndexOrThrow("idleSpeed");
      final int _cursorIndexOfHighSpeed = _cursor.getColumnIndexOrThrow("highSpeed");
      final int _cursorIndexOfIdleSpeedTestTime = _cursor.getColumnIndexOrThrow("idleSpeedTestTime");
      final int _cursorIndexOfIs24 = _cursor.getColumnIndexOrThrow("is24");
      final int _cursorIndexOfDailyStatus = _cursor.getColumnIndexOrThrow("dailyStatus");
      final int _cursorIndexOfDaily = _cursor.getColumnIndexOrThrow("daily");
      final int _cursorIndexOfDailyTime = _cursor.getColumnIndexOrThrow("dailyTime");
      final int _cursorIndexOfAbnormalStatus = _cursor.getColumnIndexOrThrow("abnormalStatus");
      final int _cursorIndexOfAbnormal = _cursor.getColumnIndexOrThrow("abnormal");
      final int _cursorIndexOfAbnormalTime = _cursor.getColumnIndexOrThrow("abnormalTime");
      final int _cursorIndexOfLastLongTime = _cursor.getColumnIndexOrThrow("lastLongTime");
      final int _cursorIndexOfIsMtu = _cursor.getColumnIndexOrThrow("isMtu");
      // The initial capacity equals the row count, so adding every row never has to grow the list.
      final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _item.setMac(_tmpMac);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpLaunchData;
        _tmpLaunchData = _cursor.getString(_cursorIndexOfLaunchData);
        _item.setLaunchData(_tmpLaunchData);
        final int _tmpIdleSpeed;
        _tmpIdleSpeed = _cursor.getInt(_cursorIndexOfIdleSpeed);
        _item.setIdleSpeed(_tmpIdleSpeed);
        final int _tmpHighSpeed;
        _tmpHighSpeed = _cursor.getInt(_cursorIndexOfHighSpeed);
        _item.setHighSpeed(_tmpHighSpeed);
        final long _tmpIdleSpeedTestTime;
        _tmpIdleSpeedTestTime = _cursor.getLong(_cursorIndexOfIdleSpeedTestTime);
        _item.setIdleSpeedTestTime(_tmpIdleSpeedTestTime);
        final boolean _tmpIs24;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs24);
        _tmpIs24 = _tmp != 0;
        _item.setIs24(_tmpIs24);
        final boolean _tmpDailyStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDailyStatus);
        _tmpDailyStatus = _tmp_1 != 0;
        _item.setDailyStatus(_tmpDailyStatus);
        final int _tmpDaily;
        _tmpDaily = _cursor.getInt(_cursorIndexOfDaily);
        _item.setDaily(_tmpDaily);
        final int _tmpDailyTime;
        _tmpDailyTime = _cursor.getInt(_cursorIndexOfDailyTime);
        _item.setDailyTime(_tmpDailyTime);
        final boolean _tmpAbnormalStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAbnormalStatus);
        _tmpAbnormalStatus = _tmp_2 != 0;
        _item.setAbnormalStatus(_tmpAbnormalStatus);
        final int _tmpAbnormal;
        _tmpAbnormal = _cursor.getInt(_cursorIndexOfAbnormal);
        _item.setAbnormal(_tmpAbnormal);
        final int _tmpAbnormalTime;
        _tmpAbnormalTime = _cursor.getInt(_cursorIndexOfAbnormalTime);
        _item.setAbnormalTime(_tmpAbnormalTime);
        final long _tmpLastLongTime;
        _tmpLastLongTime = _cursor.getLong(_cursorIndexOfLastLongTime);
        _item.setLastLongTime(_tmpLastLongTime);
        final boolean _tmpIsMtu;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMtu);
        _tmpIsMtu = _tmp_3 != 0;
        _item.setMtu(_tmpIsMtu);
        // Rows are appended in cursor order; the SELECT has no ORDER BY, so that order is whatever
        // the database returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one device whose mac equals the argument, or null when no row matches, which includes
   * a null mac.
   */
  @Override
  public DeviceInfo loadDevice(final String mac) {
    final String _sql = "SELECT * FROM deviceinfo WHERE mac == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLaunchTime = _cursor.getColumnIndexOrThrow("launchTime");
      final int _cursorIndexOfLaunchData = _cursor.getColumnIndexOrThrow("launchData");
      final int _cursorIndexOfIdleSpeed = _cursor.getColumnIndexOrThrow("idleSpeed");
      final int _cursorIndexOfHighSpeed = _cursor.getColumnIndexOrThrow("highSpeed");
      final int _cursorIndexOfIdleSpeedTestTime = _cursor.getColumnIndexOrThrow("idleSpeedTestTime");
      final int _cursorIndexOfIs24 = _cursor.getColumnIndexOrThrow("is24");
      final int _cursorIndexOfDailyStatus = _cursor.getColumnIndexOrThrow("dailyStatus");
      final int _cursorIndexOfDaily = _cursor.getColumnIndexOrThrow("daily");
      final int _cursorIndexOfDailyTime = _cursor.getColumnIndexOrThrow("dailyTime");
      final int _cursorIndexOfAbnormalStatus = _cursor.getColumnIndexOrThrow("abnormalStatus");
      final int _cursorIndexOfAbnormal = _cursor.getColumnIndexOrThrow("abnormal");
      final int _cursorIndexOfAbnormalTime = _cursor.getColumnIndexOrThrow("abnormalTime");
      final int _cursorIndexOfLastLongTime = _cursor.getColumnIndexOrThrow("lastLongTime");
      final int _cursorIndexOfIsMtu = _cursor.getColumnIndexOrThrow("isMtu");
      final DeviceInfo _result;
      // moveToFirst is false on an empty result, which leads to the null branch. When several rows
      // share the mac, only the first one the cursor yields is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DeviceInfo();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _result.setMac(_tmpMac);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _result.setLaunchTime(_tmpLaunchTime);
        final String _tmpLaunchData;
        _tmpLaunchData = _cursor.getString(_cursorIndexOfLaunchData);
        _result.setLaunchData(_tmpLaunchData);
        final int _tmpIdleSpeed;
        _tmpIdleSpeed = _cursor.getInt(_cursorIndexOfIdleSpeed);
        _result.setIdleSpeed(_tmpIdleSpeed);
        final int _tmpHighSpeed;
        _tmpHighSpeed = _cursor.getInt(_cursorIndexOfHighSpeed);
        _result.setHighSpeed(_tmpHighSpeed);
        final long _tmpIdleSpeedTestTime;
        _tmpIdleSpeedTestTime = _cursor.getLong(_cursorIndexOfIdleSpeedTestTime);
        _result.setIdleSpeedTestTime(_tmpIdleSpeedTestTime);
        final boolean _tmpIs24;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs24);
        _tmpIs24 = _tmp != 0;
        _result.setIs24(_tmpIs24);
        final boolean _tmpDailyStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDailyStatus);
        _tmpDailyStatus = _tmp_1 != 0;
        _result.setDailyStatus(_tmpDailyStatus);
        final int _tmpDaily;
        _tmpDaily = _cursor.getInt(_cursorIndexOfDaily);
        _result.setDaily(_tmpDaily);
        final int _tmpDailyTime;
        _tmpDailyTime = _cursor.getInt(_cursorIndexOfDailyTime);
        _result.setDailyTime(_tmpDailyTime);
        final boolean _tmpAbnormalStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAbnormalStatus);
        _tmpAbnormalStatus = _tmp_2 != 0;
        _result.setAbnormalStatus(_tmpAbnormalStatus);
        final int _tmpAbnormal;
        _tmpAbnormal = _cursor.getInt(_cursorIndexOfAbnormal);
        _result.setAbnormal(_tmpAbnormal);
        final int _tmpAbnormalTime;
        _tmpAbnormalTime = _cursor.getInt(_cursorIndexOfAbnormalTime);
        _result.setAbnormalTime(_tmpAbnormalTime);
        final long _tmpLastLongTime;
        _tmpLastLongTime = _cursor.getLong(_cursorIndexOfLastLongTime);
        _result.setLastLongTime(_tmpLastLongTime);
        final boolean _tmpIsMtu;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMtu);
        _tmpIsMtu = _tmp_3 != 0;
        _result.setMtu(_tmpIsMtu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: the cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
