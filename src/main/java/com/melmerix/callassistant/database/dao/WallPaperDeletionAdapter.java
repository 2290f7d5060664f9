/*
 * Deletes one wallpaper row per entity by binding only its id into a DELETE keyed on id; Room
 * calls bind once per entity, and the other fields do not affect which row goes.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

final class WallPaperDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final WallPaperDaoImpl owner;

    WallPaperDeletionAdapter(WallPaperDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        WallPaperEntity entity = (WallPaperEntity)value;
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `wallpaper` WHERE `id` = ?";
    }
}
