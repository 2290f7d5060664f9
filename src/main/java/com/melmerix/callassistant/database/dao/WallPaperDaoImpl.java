/*
 * Stores wallpaper entities through Room, running each write inside a database transaction that is
 * marked successful only after the statement completes, so a thrown error rolls it back. The
 * constructor builds per-entity adapters and a shared delete-by-type statement on the same
 * database; insert and update hand whole arrays to those adapters, while deleteByType and
 * findFirstByType bind the type string themselves. Reads use a pooled RoomSQLiteQuery and a
 * cursor, both released before returning.
 */
package com.melmerix.callassistant.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

public final class WallPaperDaoImpl implements WallPaperDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteByTypeStatement;

    public WallPaperDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WallPaperInsertionAdapter(this, database);
        this.deletionAdapter = new WallPaperDeletionAdapter(this, database);
        this.updateAdapter = new WallPaperUpdateAdapter(this, database);
        this.deleteByTypeStatement = new WallPaperDeleteByTypeStatement(this, database);
    }

    @Override
    public final void insert(WallPaperEntity... entities) {
        // All entities in the varargs array share one transaction, so either every row is written
        // or none is.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final int update(WallPaperEntity... entities) {
        this.database.beginTransaction();

        int count;
        try {
            // handleMultiple runs the update once per entity and sums the affected row counts, so
            // three entities that each match one row return 3.
            count = this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return count;
    }

    @Override
    public final int deleteByType(String type) {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even when execution throws.
        SupportSQLiteStatement statement = this.deleteByTypeStatement.acquire();
        this.database.beginTransaction();

        try {
            statement.bindString(1, type);
            int deleted = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(statement);
        }
    }

    @Override
    public final WallPaperEntity findFirstByType(String type) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallpaper WHERE type == ? LIMIT 1", 1);
        // A null type is bound as NULL; since type == NULL never matches in SQL, the lookup then
        // returns null.
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int sortIndex = cursor.getColumnIndexOrThrow("sort");
            int pathIndex = cursor.getColumnIndexOrThrow("path");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            WallPaperEntity entity;
            // LIMIT 1 leaves at most one row, and an empty result makes moveToFirst false so null
            // is returned.
            if (cursor.moveToFirst()) {
                entity = new WallPaperEntity();
                entity.id = cursor.getInt(idIndex);
                entity.type = cursor.getString(typeIndex);
                entity.sort = cursor.getString(sortIndex);
                entity.path = cursor.getString(pathIndex);
                entity.title = cursor.getString(titleIndex);
            } else {
                entity = null;
            }
            return entity;
        } finally {
            // Closing the cursor and releasing the query happen in finally, so both run even if a
            // column lookup throws.
            cursor.close();
            query.release();
        }
    }
}
