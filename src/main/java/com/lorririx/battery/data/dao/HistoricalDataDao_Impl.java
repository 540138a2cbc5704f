/*
 * Stores and reads battery history rows in the HistoricalData table of a Room database, keyed by
 * id and grouped by the mac column. The constructor builds three reusable statements on the same
 * database: an insert-or-replace, an update-or-replace matched on id, and a delete by mac. The
 * write methods run these inside a transaction that is committed only if every step returns. The
 * read methods bind their arguments into a pooled query, walk the cursor and copy each row's six
 * columns into a new HistoricalData, closing the cursor and releasing the query in a finally
 * block.
 */
package com.lorririx.battery.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorririx.battery.bean.HistoricalData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HistoricalDataDao_Impl implements HistoricalDataDao {
  /**
   * Every statement and query runs against this database, and the write methods open and end their
   * transactions on it.
   */
  private final RoomDatabase db;

  /**
   * Reusable insert statement; a row whose key conflicts with an existing one replaces that row
   * rather than failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHistoricalData;

  /**
   * Reusable update statement matched on id, applied by upgradeHistoricalDatas to each entity
   * passed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHistoricalData;

  /**
   * Shared delete-by-mac statement, acquired before each use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoricalDatas;

  public HistoricalDataDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHistoricalData = new EntityInsertionAdapter<HistoricalData>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HistoricalData`(`id`,`timestamp`,`requestTime`,`gtm`,`data`,`mac`) VALUES (?,?,?,?,?,?)";
      }

      // Parameter order must match the column list in createQuery: 1 id, 2 timestamp, 3
      // requestTime, 4 gtm, 5 data, 6 mac. A null id, data or mac is bound as SQL NULL, while the
      // three time fields are bound as longs with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getRequestTime());
        stmt.bindLong(4, value.getGtm());
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getData());
        }
        if (value.getMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMac());
        }
      }
    };
    this.__updateAdapterOfHistoricalData = new EntityDeletionOrUpdateAdapter<HistoricalData>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `HistoricalData` SET `id` = ?,`timestamp` = ?,`requestTime` = ?,`gtm` = ?,`data` = ?,`mac` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getRequestTime());
        stmt.bindLong(4, value.getGtm());
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getData());
        }
        if (value.getMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMac());
        }
        // Parameter 7 repeats the id for the WHERE clause. With a null id the clause compares
        // against NULL, which matches no row, so that entity changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteHistoricalDatas = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historicalData WHERE mac == ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If inserting any item throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written by
   * this call.
   */
  @Override
  public void insertHistoricalDatas(List<HistoricalData> historicalData) {
    db.beginTransaction();
    try {
      __insertionAdapterOfHistoricalData.insert(historicalData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void upgradeHistoricalDatas(HistoricalData... historicalData) {
    db.beginTransaction();
    try {
      __updateAdapterOfHistoricalData.handleMultiple(historicalData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes every row whose mac equals the argument. A null mac is bound as NULL, and NULL == NULL
   * is not true in SQL, so nothing is deleted. The statement is released in finally after the
   * transaction ends, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void deleteHistoricalDatas(String mac) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoricalDatas.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteHistoricalDatas.release(_stmt);
    }
  }

  /**
   * Returns all rows for one mac in no fixed order, or an empty list when none match; the list is
   * sized from the cursor's row count before reading.
   */
  @Override
  public List<HistoricalData> loadAllHistoricalDatasByMac(String mac) {
    final String _sql = "SELECT * FROM HistoricalData WHERE mac == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if any of the six columns is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfRequestTime = _cursor.getColumnIndexOrThrow("requestTime");
      final int _cursorIndexOfGtm = _cursor.getColumnIndexOrThrow("gtm");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final List<HistoricalData> _result = new ArrayList<HistoricalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoricalData _item;
        _item = new HistoricalData();
        final Long _tmpId;
        // id is the only column checked with isNull, so a NULL id stays null on the entity instead
        // of becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setRequestTime(_cursor.getLong(_cursorIndexOfRequestTime));
        _item.setGtm(_cursor.getLong(_cursorIndexOfGtm));
        _item.setData(_cursor.getBlob(_cursorIndexOfData));
        _item.setMac(_cursor.getString(_cursorIndexOfMac));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, returning the query object to its pool after the
      // cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the first matching row, or returns null when the cursor is empty. Every matched row
   * has the same timestamp, so the descending order does not decide which of several such rows
   * comes first.
   */
  @Override
  public HistoricalData getHistorical(String mac, long timestamp) {
    final String _sql = "SELECT * FROM HistoricalData WHERE mac == ? and timestamp == ? order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfRequestTime = _cursor.getColumnIndexOrThrow("requestTime");
      final int _cursorIndexOfGtm = _cursor.getColumnIndexOrThrow("gtm");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final HistoricalData _result;
      if(_cursor.moveToFirst()) {
        _result = new HistoricalData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setRequestTime(_cursor.getLong(_cursorIndexOfRequestTime));
        _result.setGtm(_cursor.getLong(_cursorIndexOfGtm));
        _result.setData(_cursor.getBlob(_cursorIndexOfData));
        _result.setMac(_cursor.getString(_cursorIndexOfMac));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for one mac with start <= timestamp < end, oldest first. For example, start 1000
   * and end 2000 include a row at 1000 but not one at 2000. When start is not below end, the list
   * is empty.
   */
  @Override
  public List<HistoricalData> loadAllHistoricalDatasByTimestamp(String mac, long start,
      long end) {
    final String _sql = "SELECT * FROM HistoricalData   WHERE mac == ? and timestamp >= ? and timestamp < ? order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfRequestTime = _cursor.getColumnIndexOrThrow("requestTime");
      final int _cursorIndexOfGtm = _cursor.getColumnIndexOrThrow("gtm");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final List<HistoricalData> _result = new ArrayList<HistoricalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoricalData _item;
        _item = new HistoricalData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setRequestTime(_cursor.getLong(_cursorIndexOfRequestTime));
        _item.setGtm(_cursor.getLong(_cursorIndexOfGtm));
        _item.setData(_cursor.getBlob(_cursorIndexOfData));
        _item.setMac(_cursor.getString(_cursorIndexOfMac));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
