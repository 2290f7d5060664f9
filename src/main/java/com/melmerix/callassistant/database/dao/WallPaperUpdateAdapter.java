/*
 * Updates a wallpaper row from an entity, locating it by id; bind fills the five SET values and
 * then the WHERE key.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

final class WallPaperUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final WallPaperDaoImpl owner;

    WallPaperUpdateAdapter(WallPaperDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        WallPaperEntity entity = (WallPaperEntity)value;
        // The id goes to both position 1 and position 6, so an entity with id 4 produces SET id =
        // 4 ... WHERE id = 4 and the key is unchanged.
        statement.bindLong(1, entity.id);
        if (entity.type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.type);
        }

        if (entity.sort == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.sort);
        }

        if (entity.path == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.path);
        }

        if (entity.title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.title);
        }

        statement.bindLong(6, entity.id);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a conflict raised by the new values deletes the conflicting row rather
        // than aborting, and an id with no matching row simply updates nothing.
        return "UPDATE OR REPLACE `wallpaper` SET `id` = ?,`type` = ?,`sort` = ?,`path` = ?,`title` = ? WHERE `id` = ?";
    }
}
