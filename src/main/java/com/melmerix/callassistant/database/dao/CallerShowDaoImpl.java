/*
 * Implements CallShowDao over the callershow table. Writes hand entities to one of three adapters
 * inside a database transaction, so a batch either commits whole or rolls back. Reads run a
 * RoomSQLiteQuery, map each row's columns by name onto a new CallerShowEntity and return one
 * entity, null or a list. The adapters and the reads all use the RoomDatabase passed to the
 * constructor.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write goes through one adapter, and each read closes its cursor and calls release() on its
 * statement in finally.
 */
public final class CallerShowDaoImpl implements CallShowDao{
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public CallerShowDaoImpl(RoomDatabase database) {
    this.database = database;
    // Each adapter gets its SQL from its createQuery(); all three are built once here and reused
    // for every call.
    this.insertionAdapter = new CallerShowInsertionAdapter(this, database);
    this.deletionAdapter = new CallerShowDeletionAdapter(this, database);
    this.updateAdapter = new CallerShowUpdateAdapter(this, database);
  }

  @Override
  public void insert(CallerShowEntity... callerShowEntities) {
    // The adapter call sits inside try so endTransaction() runs even when it throws;
    // setTransactionSuccessful() is reached only after it returns normally.
    database.beginTransaction();
    try {
      insertionAdapter.insert(callerShowEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(CallerShowEntity... entities) {
    database.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and matches on id only, so the entity's
      // other field values do not decide which row goes.
      deletionAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(CallerShowEntity... entities) {
    // _total holds the adapter's returned count; the return value is fixed before the finally
    // block runs endTransaction().
    int _total = 0;
    database.beginTransaction();
    try {
      // The count is the number of rows changed, summed over all entities; an entity whose id has
      // no row adds 0.
      _total += updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CallerShowEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM callershow", 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("videoPath");
      final int _cursorIndexOfUseVideoRing = _cursor.getColumnIndexOrThrow("useVideoRing");
      // getCount sizes the list up front; an empty table yields an empty list, not null.
      final List<CallerShowEntity> _result = new ArrayList<CallerShowEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once, in the order
      // SQLite returns them.
      while(_cursor.moveToNext()) {
        final CallerShowEntity _item;
        _item = new CallerShowEntity();
        // The NOT NULL integer columns are read with getInt, and the text columns with getString,
        // which gives null for a SQL NULL.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.contactId = _cursor.getString(_cursorIndexOfContactId);
        _item.catId = _cursor.getString(_cursorIndexOfCatId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.useVideoRing = _cursor.getInt(_cursorIndexOfUseVideoRing);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallerShowEntity findByPhoneNameContact(String contactId, String name, String phone) {
    // Bind positions follow the SQL, not the parameter list: phone is 1, name 2 and contactId 3,
    // even though the method takes contactId first. For example, findByPhoneNameContact("c1",
    // "n1", "p1") binds p1, n1 and c1 in that order. With ==, a null argument never matches, not
    // even a NULL column, so such a call returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM callershow WHERE phone == ? AND name == ? AND contactId == ? LIMIT 1", 3);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("videoPath");
      final int _cursorIndexOfUseVideoRing = _cursor.getColumnIndexOrThrow("useVideoRing");
      final CallerShowEntity _result;
      // LIMIT 1 and moveToFirst give at most one row. With several matches, SQLite decides which
      // row comes first; with no match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CallerShowEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.contactId = _cursor.getString(_cursorIndexOfContactId);
        _result.catId = _cursor.getString(_cursorIndexOfCatId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.useVideoRing = _cursor.getInt(_cursorIndexOfUseVideoRing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallerShowEntity findByPhone(String phone) {
    // Matches on phone alone, with the same null rule, so findByPhone(null) returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM callershow WHERE phone == ? LIMIT 1", 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("videoPath");
      final int _cursorIndexOfUseVideoRing = _cursor.getColumnIndexOrThrow("useVideoRing");
      final CallerShowEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CallerShowEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.contactId = _cursor.getString(_cursorIndexOfContactId);
        _result.catId = _cursor.getString(_cursorIndexOfCatId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.useVideoRing = _cursor.getInt(_cursorIndexOfUseVideoRing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
