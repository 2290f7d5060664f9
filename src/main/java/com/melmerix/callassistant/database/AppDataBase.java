/*
 * Declares the abstract database type that AppDataBase_Impl fills in, with a getter for each of
 * the three DAOs and one shared CreateHeadTableMigration instance for moving a version-1 database
 * to version 2.
 */
package com.melmerix.callassistant.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.melmerix.callassistant.database.dao.CallShowDao;
import com.melmerix.callassistant.database.dao.CallerShowHeadDao;
import com.melmerix.callassistant.database.dao.WallPaperDao;

public abstract class AppDataBase extends RoomDatabase {

    public static final Migration headTableMigration = new CreateHeadTableMigration();

    public abstract CallShowDao getCallerShowDao();

    public abstract WallPaperDao getWallPaperDao();

    public abstract CallerShowHeadDao getCallerShowHeadDao();
}
