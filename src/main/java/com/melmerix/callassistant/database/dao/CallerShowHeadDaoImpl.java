/*
 * Implements CallerShowHeadDao over the callershowHead table. Writes pass through an insertion,
 * deletion or update adapter inside a transaction, so a failing batch rolls back whole. Reads map
 * cursor rows by column name onto new CallerShowHeadEntity objects, closing the cursor and
 * releasing the statement in finally.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

import java.util.ArrayList;
import java.util.List;

public final class CallerShowHeadDaoImpl implements CallerShowHeadDao{
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public CallerShowHeadDaoImpl(RoomDatabase database) {
    this.database = database;
    // The three adapters are built once per DAO, bound to the same database, and reused for every
    // call.
    this.insertionAdapter = new CallerShowHeadInsertionAdapter(this, database);
    this.deletionAdapter = new CallerShowHeadDeletionAdapter(this, database);
    this.updateAdapter = new CallerShowHeadUpdateAdapter(this, database);
  }

  @Override
  public void insert(CallerShowHeadEntity... callerShowHeadEntities) {
    // endTransaction() runs in finally on every path; setTransactionSuccessful() runs only after
    // the adapter returns normally.
    database.beginTransaction();
    try {
      insertionAdapter.insert(callerShowHeadEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(CallerShowHeadEntity... entities) {
    database.beginTransaction();
    try {
      // If a delete fails partway through a batch, setTransactionSuccessful is never reached, so
      // the deletes already done roll back.
      deletionAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(CallerShowHeadEntity... entities) {
    // The adapter's count is returned; finally still runs endTransaction() afterward.
    int _total = 0;
    database.beginTransaction();
    try {
      // The sum of rows changed across the batch; it is 0 when no entity's id has a row.
      _total += updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CallerShowHeadEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM callershowHead", 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfHeadPath = _cursor.getColumnIndexOrThrow("headPath");
      final int _cursorIndexOfHeadWidget = _cursor.getColumnIndexOrThrow("headWidget");
      // The list is sized from getCount; an empty table gives an empty list.
      final List<CallerShowHeadEntity> _result = new ArrayList<CallerShowHeadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallerShowHeadEntity _item;
        _item = new CallerShowHeadEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.contactId = _cursor.getString(_cursorIndexOfContactId);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.headPath = _cursor.getString(_cursorIndexOfHeadPath);
        // headWidget is a NOT NULL column read with getInt, while the three text columns may come
        // back null.
        _item.headWidget = _cursor.getInt(_cursorIndexOfHeadWidget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallerShowHeadEntity findByPhone(String phone) {
    // With ==, a null phone never matches, so findByPhone(null) returns null; otherwise LIMIT 1
    // caps the result at one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM callershowHead WHERE phone == ? LIMIT 1", 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfHeadPath = _cursor.getColumnIndexOrThrow("headPath");
      final int _cursorIndexOfHeadWidget = _cursor.getColumnIndexOrThrow("headWidget");
      final CallerShowHeadEntity _result;
      // With no matching row, moveToFirst is false and the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new CallerShowHeadEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.contactId = _cursor.getString(_cursorIndexOfContactId);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.headPath = _cursor.getString(_cursorIndexOfHeadPath);
        _result.headWidget = _cursor.getInt(_cursorIndexOfHeadWidget);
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
