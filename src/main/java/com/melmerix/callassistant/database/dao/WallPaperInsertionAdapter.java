/*
 * Writes wallpaper entities with INSERT OR REPLACE, binding id, type, sort, path and title in
 * column order; Room calls bind once per entity with the statement built from createQuery.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

final class WallPaperInsertionAdapter extends EntityInsertionAdapter {
    final WallPaperDaoImpl owner;

    WallPaperInsertionAdapter(WallPaperDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        WallPaperEntity entity = (WallPaperEntity)value;
        statement.bindLong(1, entity.id);
        // Each nullable string is bound as SQL NULL when absent, so a missing title is stored as
        // NULL rather than an empty string.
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

    }

    @Override
    public final String createQuery() {
        // nullif maps an id of 0, the entity default, to NULL so no explicit id is written; a
        // non-zero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `wallpaper`(`id`,`type`,`sort`,`path`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
