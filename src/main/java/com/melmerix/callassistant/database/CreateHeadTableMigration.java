/*
 * Upgrades a version-1 database by adding the callershowHead table, whose columns have to match
 * the shape AppOpenHelperDelegate.validateMigration checks afterwards.
 */
package com.melmerix.callassistant.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

final class CreateHeadTableMigration extends Migration {

    /**
     * From version 1, which had no callershowHead, to AppOpenHelperDelegate.VERSION.
     */
    CreateHeadTableMigration() {
        super(1, AppOpenHelperDelegate.VERSION);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table untouched, and DEFAULT -1 only fills headWidget
        // on inserts that leave it out.
        database.execSQL("CREATE TABLE IF NOT EXISTS `callershowHead` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `phone` TEXT," +
                "`headPath` TEXT, `headWidget` INTEGER NOT NULL DEFAULT -1)");
    }
}
