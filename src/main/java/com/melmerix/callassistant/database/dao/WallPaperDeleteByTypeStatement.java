/*
 * Supplies the reusable DELETE statement, keyed on wallpaper type, that WallPaperDaoImpl acquires,
 * binds with a type and releases in deleteByType.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class WallPaperDeleteByTypeStatement extends SharedSQLiteStatement {
    final WallPaperDaoImpl owner;

    WallPaperDeleteByTypeStatement(WallPaperDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM wallpaper WHERE type == ?";
    }
}
