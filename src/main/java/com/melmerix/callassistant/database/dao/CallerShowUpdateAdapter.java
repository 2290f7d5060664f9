/*
 * Builds the UPDATE for callershow and binds one entity to it, so CallerShowDaoImpl.update
 * rewrites every column of the row whose id matches the entity's.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class CallerShowUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  final CallerShowDaoImpl dao;

  CallerShowUpdateAdapter(CallerShowDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE settles a constraint conflict by removing the conflicting row instead of failing
    // the update.
    return "UPDATE OR REPLACE `callershow` SET `id` = ?,`phone` = ?,`name` = ?,`contactId` = ?,`catId` = ?,`title` = ?,`videoPath` = ?,`useVideoRing` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    CallerShowEntity value = (CallerShowEntity) o;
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

    // Position 9 is the WHERE id, bound from the same field as position 1, so the row keeps its
    // key. An entity whose id has no row changes nothing and counts 0.
    stmt.bindLong(9, value.id);
  }
}
