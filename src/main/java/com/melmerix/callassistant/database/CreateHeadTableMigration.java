package com.melmerix.callassistant.database;

import android.arch.persistence.a.b;

final class CreateHeadTableMigration extends android.arch.persistence.room.a.a_2 {

    @Override
    public void a(b database) {
        // IF NOT EXISTS makes this a no-op when the table exists; only this path gives headWidget
        // a default of -1.
        database.c("CREATE TABLE IF NOT EXISTS `callershowHead` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `phone` TEXT," +
                "`headPath` TEXT, `headWidget` INTEGER NOT NULL DEFAULT -1)");
    }
}
