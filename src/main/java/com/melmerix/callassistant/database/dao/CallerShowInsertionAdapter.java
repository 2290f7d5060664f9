/*
 * Builds the INSERT for callershow and binds one entity's fields to it; CallerShowDaoImpl.insert
 * runs it once per entity.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityInsertionAdapter;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowInsertionAdapter extends EntityInsertionAdapter {
  final CallerShowDaoImpl dao;

  CallerShowInsertionAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite's AUTOINCREMENT assigns a new id. Any
    // other id is written as given, and OR REPLACE first removes an existing row with that id. For
    // example, id 0 inserts a fresh row, while id 5 overwrites row 5.
    return "INSERT OR REPLACE INTO `callershow`(`id`,`phone`,`name`,`contactId`,`catId`,`title`,`videoPath`,`useVideoRing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    CallerShowEntity value = (CallerShowEntity) o;
    // Positions 1 to 8 follow the column list in createQuery(); useVideoRing is bound without a null check,
    // and its column is NOT NULL.
    stmt.bindLong(1, value.id);

    if (value.phone == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.phone);
    }

    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }

    if (value.contactId == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.contactId);
    }

    if (value.catId == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.catId);
    }

    if (value.title == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.title);
    }

    if (value.videoPath == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.videoPath);
    }

    stmt.bindLong(8, value.useVideoRing);
  }
}
