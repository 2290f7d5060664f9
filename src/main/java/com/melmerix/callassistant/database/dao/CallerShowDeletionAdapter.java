/*
 * Deletes callershow rows by id: CallerShowDaoImpl.delete passes each entity to bind, which puts
 * its id in the single placeholder.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  final CallerShowDaoImpl dao;

  CallerShowDeletionAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `callershow` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    // Only id is bound, so the entity's other fields play no part in which row is removed.
    stmt.bindLong(1, ((CallerShowEntity) o).id);
  }
}
