/*
 * Binds a caller-show head entity's id into a single-row DELETE on the callershowHead table; Room
 * calls createQuery for the statement and bind once per entity it is given.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

final class CallerShowHeadDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final CallerShowHeadDaoImpl owner;

    CallerShowHeadDeletionAdapter(CallerShowHeadDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        CallerShowHeadEntity entity = (CallerShowHeadEntity)value;
        // Only the id is bound, so the entity's other fields play no part in choosing which row is
        // removed.
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `callershowHead` WHERE `id` = ?";
    }
}
