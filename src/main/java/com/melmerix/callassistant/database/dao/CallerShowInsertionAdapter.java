package com.melmerix.callassistant.database.dao;

import android.arch.persistence.a.j;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.c;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowInsertionAdapter extends c {
  final CallerShowDaoImpl dao;

  CallerShowInsertionAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String a() {
    // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new id; an id of 5 instead replaces
    // row 5 through OR REPLACE.
    return "INSERT OR REPLACE INTO `callershow`(`id`,`phone`,`name`,`contactId`,`catId`,`title`,`videoPath`,`useVideoRing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void a(j stmt, Object o) {
    CallerShowEntity value = (CallerShowEntity) o;
    // Positions 1 to 8 follow the column list in a(); useVideoRing is bound without a null check,
    // and its column is NOT NULL.
    stmt.a(1, value.id);

    if (value.phone == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.phone);
    }

    if (value.name == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.name);
    }

    if (value.contactId == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.contactId);
    }

    if (value.catId == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.catId);
    }

    if (value.title == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.title);
    }

    if (value.videoPath == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.videoPath);
    }

    stmt.a(8, value.useVideoRing);
  }
}
