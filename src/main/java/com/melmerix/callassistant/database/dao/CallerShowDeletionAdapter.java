package com.melmerix.callassistant.database.dao;

import android.arch.persistence.a.j;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowDeletionAdapter extends b_2 {
  final CallerShowDaoImpl dao;

  CallerShowDeletionAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String a() {
    return "DELETE FROM `callershow` WHERE `id` = ?";
  }

  @Override
  public void a(j stmt, Object o) {
    // Only id picks the row; other fields are ignored, and an id with no row deletes nothing.
    stmt.a(1, ((CallerShowEntity) o).id);
  }
}
