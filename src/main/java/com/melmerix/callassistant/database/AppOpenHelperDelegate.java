/*
 * Supplies the schema steps that Room's open helper calls. createAllTables and onCreate run for a
 * new file, and dropAllTables runs for a destructive reset. validateMigration runs after
 * migrations, and onOpen runs each time the file opens. The delegate reaches back into
 * AppDataBase_Impl through its package-private hooks to store the open handle, start invalidation
 * tracking and run the registered callbacks. Each table's shape appears in the CREATE statements
 * and again in validateMigration, and callershowHead's appears a third time in
 * CreateHeadTableMigration; all of them have to change together.
 */
package com.melmerix.callassistant.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the three tables; the CREATE statements must agree column for
 * column with the shapes checked in validateMigration.
 */
final class AppOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /** The schema version: 2 since callershowHead (CreateHeadTableMigration moves 1 to 2). */
  static final int VERSION = 2;

  /**
   * Owning database; it is used only by onCreate and onOpen, to reach its callbacks and hooks.
   */
  final AppDataBase_Impl database;

  AppOpenHelperDelegate(AppDataBase_Impl database) {
    // RoomOpenHelper reads this version as the target the file is created at or upgraded to.
    super(VERSION);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // Column names, types and NOT NULL here must match what validateMigration expects, or it throws
    // IllegalStateException when the table is read back.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `callershow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `name` TEXT, `contactId` TEXT, `catId` TEXT, `title` TEXT, `videoPath` TEXT, `useVideoRing` INTEGER NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sort` TEXT, `path` TEXT, `title` TEXT)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `callershowHead` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `phone` TEXT, `headPath` TEXT, `headWidget` INTEGER NOT NULL)");
    // room_master_table keeps a single row with the fixed id 42, whose identity_hash Room checks
    // against the hash given in createOpenHelper. INSERT OR REPLACE keeps it one row when this
    // runs again.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4123045a3d419399071128164578b7c\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Only the three entity tables are dropped; room_master_table stays, and the INSERT OR REPLACE
    // in createAllTables overwrites its row when that runs afterwards.
    _db.execSQL("DROP TABLE IF EXISTS `callershow`");
    _db.execSQL("DROP TABLE IF EXISTS `wallpaper`");
    _db.execSQL("DROP TABLE IF EXISTS `callershowHead`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // The callback list is null-checked before use, and its size is read once before the loop.
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The field is set before the tracker's set-up so code reached from that call already sees
    // this handle.
    database.setDatabase(_db);
    database.initInvalidationTracker(_db);
    // Callbacks run last, after the handle and the invalidation tracker are already set.
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    // Expected shape of callershow: the map capacity 8 is its column count. Each Column gives the
    // name, the declared type, the NOT NULL flag and the primary-key position, so id has position
    // 1 and every other column has 0.
    final HashMap<String, TableInfo.Column> _columnsCallerShow = new HashMap<String, TableInfo.Column>(8);
    _columnsCallerShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsCallerShow.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
    _columnsCallerShow.put("name", new TableInfo.Column("name", "TEXT", false, 0));
    _columnsCallerShow.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
    _columnsCallerShow.put("catId", new TableInfo.Column("catId", "TEXT", false, 0));
    _columnsCallerShow.put("title", new TableInfo.Column("title", "TEXT", false, 0));
    _columnsCallerShow.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0));
    // useVideoRing is the only NOT NULL column besides id, matching the INTEGER NOT NULL in
    // createAllTables.
    _columnsCallerShow.put("useVideoRing", new TableInfo.Column("useVideoRing", "INTEGER", true, 0));
    // No foreign keys or indices are expected. The read shape includes those too, so adding either
    // to the table without adding it here fails the check.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCallerShow = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCallerShow = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCallerShow = new TableInfo("callershow", _columnsCallerShow, _foreignKeysCallerShow, _indicesCallerShow);
    // The actual shape is read from the open database and compared whole. Any difference in a
    // column's name, type, NOT NULL flag or key position throws, with both shapes in the message.
    final TableInfo _existingCallerShow = TableInfo.read(_db, "callershow");
    if (!_infoCallerShow.equals(_existingCallerShow)) {
      throw new IllegalStateException("Migration didn't properly handle callershow(com.melmerix.callassistant.database.entity.CallerShowEntity).\n"
              + " Expected:\n" + _infoCallerShow + "\n"
              + " Found:\n" + _existingCallerShow);
    }
    // Same check for wallpaper: 5 columns, with only id NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsWallpaper = new HashMap<String, TableInfo.Column>(5);
    _columnsWallpaper.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsWallpaper.put("type", new TableInfo.Column("type", "TEXT", false, 0));
    _columnsWallpaper.put("sort", new TableInfo.Column("sort", "TEXT", false, 0));
    _columnsWallpaper.put("path", new TableInfo.Column("path", "TEXT", false, 0));
    _columnsWallpaper.put("title", new TableInfo.Column("title", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaper = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWallpaper = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWallpaper = new TableInfo("wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
    final TableInfo _existingWallpaper = TableInfo.read(_db, "wallpaper");
    if (!_infoWallpaper.equals(_existingWallpaper)) {
      throw new IllegalStateException("Migration didn't properly handle wallpaper(com.melmerix.callassistant.database.entity.WallPaperEntity).\n"
              + " Expected:\n" + _infoWallpaper + "\n"
              + " Found:\n" + _existingWallpaper);
    }
    // callershowHead is made either by createAllTables or by CreateHeadTableMigration, so both
    // statements have to yield this shape for the check to pass after an upgrade from version 1.
    final HashMap<String, TableInfo.Column> _columnsCallerShowHead = new HashMap<String, TableInfo.Column>(5);
    _columnsCallerShowHead.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsCallerShowHead.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
    _columnsCallerShowHead.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
    _columnsCallerShowHead.put("headPath", new TableInfo.Column("headPath", "TEXT", false, 0));
    _columnsCallerShowHead.put("headWidget", new TableInfo.Column("headWidget", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCallerShowHead = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCallerShowHead = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCallerShowHead = new TableInfo("callershowHead", _columnsCallerShowHead, _foreignKeysCallerShowHead, _indicesCallerShowHead);
    final TableInfo _existingCallerShowHead = TableInfo.read(_db, "callershowHead");
    if (!_infoCallerShowHead.equals(_existingCallerShowHead)) {
      throw new IllegalStateException("Migration didn't properly handle callershowHead(com.melmerix.callassistant.database.entity.CallerShowHeadEntity).\n"
              + " Expected:\n" + _infoCallerShowHead + "\n"
              + " Found:\n" + _existingCallerShowHead);
    }
  }
}
