/*
 * Rewrites an existing callershowHead row from a caller-show head entity, matching on its id; bind
 * fills the five SET values and then the WHERE key.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

final class CallerShowHeadUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final CallerShowHeadDaoImpl owner;

    CallerShowHeadUpdateAdapter(CallerShowHeadDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        CallerShowHeadEntity entity = (CallerShowHeadEntity)value;
        // The id is bound twice, at position 1 for SET and 6 for WHERE, so an entity with id 7
        // yields SET id = 7 ... WHERE id = 7 and keeps its key.
        statement.bindLong(1, entity.id);
        if (entity.contactId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.contactId);
        }

        if (entity.phone == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.phone);
        }

        if (entity.headPath == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.headPath);
        }

        statement.bindLong(5, entity.headWidget);
        statement.bindLong(6, entity.id);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a constraint conflict caused by the new values removes the conflicting
        // row instead of failing the update.
        return "UPDATE OR REPLACE `callershowHead` SET `id` = ?,`contactId` = ?,`phone` = ?,`headPath` = ?,`headWidget` = ? WHERE `id` = ?";
    }
}
