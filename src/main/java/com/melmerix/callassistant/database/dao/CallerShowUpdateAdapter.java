package com.melmerix.callassistant.database.dao;

import android.arch.persistence.a.j;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowUpdateAdapter extends b_2 {
  final CallerShowDaoImpl dao;

  CallerShowUpdateAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String a() {
    // id is bound twice from the same field, so SET `id` = ? never moves a row to a new id; WHERE
    // picks the row by that id.
    return "UPDATE OR REPLACE `callershow` SET `id` = ?,`phone` = ?,`name` = ?,`contactId` = ?,`catId` = ?,`title` = ?,`videoPath` = ?,`useVideoRing` = ? WHERE `id` = ?";
  }

  @Override
  public void a(j stmt, Object o) {
    CallerShowEntity value = (CallerShowEntity) o;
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

    // Position 9 is the WHERE id and must stay equal to position 1.
    stmt.a(9, value.id);
  }
}
