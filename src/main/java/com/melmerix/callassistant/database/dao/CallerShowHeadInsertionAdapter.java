/*
 * Writes caller-show head entities into the callershowHead table with INSERT OR REPLACE, binding
 * the five fields in column order; Room calls bind once per entity against the statement built
 * from createQuery.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

final class CallerShowHeadInsertionAdapter extends EntityInsertionAdapter {
    final CallerShowHeadDaoImpl owner;

    CallerShowHeadInsertionAdapter(CallerShowHeadDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        CallerShowHeadEntity entity = (CallerShowHeadEntity)value;
        statement.bindLong(1, entity.id);
        // Each nullable string field has its own branch, so a null value is stored as SQL NULL
        // rather than causing a bind of a missing string.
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
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh entity with the default id is inserted
        // without an explicit id, while an id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `callershowHead`(`id`,`contactId`,`phone`,`headPath`,`headWidget`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
