package com.melmerix.callassistant.database;

import android.arch.persistence.a.b;
import android.arch.persistence.room.b.c;
import android.arch.persistence.room.b.e;
import android.arch.persistence.room.l;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the three tables; the CREATE statements must agree column for
 * column with the shapes checked in d.
 */
final class AppOpenHelperDelegate extends l {
  final AppDataBase_Impl database;

  AppOpenHelperDelegate(AppDataBase_Impl database) {
    super();
    this.database = database;
  }

  @Override
  public void b(b _db) {
    // Column names, types and NOT NULL here must match what d expects, or d throws
    // IllegalStateException when the table is read back.
    _db.c("CREATE TABLE IF NOT EXISTS `callershow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `name` TEXT, `contactId` TEXT, `catId` TEXT, `title` TEXT, `videoPath` TEXT, `useVideoRing` INTEGER NOT NULL)");
    _db.c("CREATE TABLE IF NOT EXISTS `wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sort` TEXT, `path` TEXT, `title` TEXT)");
    _db.c("CREATE TABLE IF NOT EXISTS `callershowHead` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `phone` TEXT, `headPath` TEXT, `headWidget` INTEGER NOT NULL)");
    // INSERT OR REPLACE keeps a single row for id 42, so running this again still leaves one hash
    // row; the hash equals the one in AppDataBase_Impl.
    _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4123045a3d419399071128164578b7c\")");
  }

  @Override
  public void a(b _db) {
    // IF EXISTS makes each drop a no-op for a missing table; room_master_table is not dropped
    // here.
    _db.c("DROP TABLE IF EXISTS `callershow`");
    _db.c("DROP TABLE IF EXISTS `wallpaper`");
    _db.c("DROP TABLE IF EXISTS `callershowHead`");
  }

  @Override
  protected void a() {
    if (database.c != null) {
      for (int _i = 0, _size = database.c.size(); _i < _size; _i++) {
        database.c.get(_i);
      }
    }
  }

  @Override
  public void c(b _db) {
    // The field is set before database.a(_db) so code reached from that call already sees this
    // handle.
    database.a = _db;
    database.a(_db);
    if (database.c != null) {
      for (int _i = 0, _size = database.c.size(); _i < _size; _i++) {
        database.c.get(_i);
      }
    }
  }

  @Override
  protected void d(b _db) {
    // Each block builds the expected table shape and compares it with the one read from _db; the
    // first mismatch throws, so later tables go unchecked. The true flags line up with the NOT
    // NULL columns (id, useVideoRing, headWidget), and 1 marks only id, the primary key.
    final HashMap<String, android.arch.persistence.room.b.b> _columnsCallerShow = new HashMap<String, android.arch.persistence.room.b.b>(8);
    _columnsCallerShow.put("id", new android.arch.persistence.room.b.b("id", "INTEGER", true, 1));
    _columnsCallerShow.put("phone", new android.arch.persistence.room.b.b("phone", "TEXT", false, 0));
    _columnsCallerShow.put("name", new android.arch.persistence.room.b.b("name", "TEXT", false, 0));
    _columnsCallerShow.put("contactId", new android.arch.persistence.room.b.b("contactId", "TEXT", false, 0));
    _columnsCallerShow.put("catId", new android.arch.persistence.room.b.b("catId", "TEXT", false, 0));
    _columnsCallerShow.put("title", new android.arch.persistence.room.b.b("title", "TEXT", false, 0));
    _columnsCallerShow.put("videoPath", new android.arch.persistence.room.b.b("videoPath", "TEXT", false, 0));
    _columnsCallerShow.put("useVideoRing", new android.arch.persistence.room.b.b("useVideoRing", "INTEGER", true, 0));
    // The foreign-key and index sets are empty because the CREATE statements declare neither.
    final HashSet<c> _foreignKeysCallerShow = new HashSet<c>(0);
    final HashSet<e> _indicesCallerShow = new HashSet<e>(0);
    final android.arch.persistence.room.b.a_2 _infoCallerShow = new android.arch.persistence.room.b.a_2("callershow", _columnsCallerShow, _foreignKeysCallerShow, _indicesCallerShow);
    final android.arch.persistence.room.b.a_2 _existingCallerShow = android.arch.persistence.room.b.a_2.a(_db, "callershow");
    if (!_infoCallerShow.equals(_existingCallerShow)) {
      throw new IllegalStateException("Migration didn't properly handle callershow(com.melmerix.callassistant.database.entity.CallerShowEntity).\n"
              + " Expected:\n" + _infoCallerShow + "\n"
              + " Found:\n" + _existingCallerShow);
    }
    final HashMap<String, android.arch.persistence.room.b.b> _columnsWallpaper = new HashMap<String, android.arch.persistence.room.b.b>(5);
    _columnsWallpaper.put("id", new android.arch.persistence.room.b.b("id", "INTEGER", true, 1));
    _columnsWallpaper.put("type", new android.arch.persistence.room.b.b("type", "TEXT", false, 0));
    _columnsWallpaper.put("sort", new android.arch.persistence.room.b.b("sort", "TEXT", false, 0));
    _columnsWallpaper.put("path", new android.arch.persistence.room.b.b("path", "TEXT", false, 0));
    _columnsWallpaper.put("title", new android.arch.persistence.room.b.b("title", "TEXT", false, 0));
    final HashSet<c> _foreignKeysWallpaper = new HashSet<c>(0);
    final HashSet<e> _indicesWallpaper = new HashSet<e>(0);
    final android.arch.persistence.room.b.a_2 _infoWallpaper = new android.arch.persistence.room.b.a_2("wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
    final android.arch.persistence.room.b.a_2 _existingWallpaper = android.arch.persistence.room.b.a_2.a(_db, "wallpaper");
    if (!_infoWallpaper.equals(_existingWallpaper)) {
      throw new IllegalStateException("Migration didn't properly handle wallpaper(com.melmerix.callassistant.database.entity.WallPaperEntity).\n"
              + " Expected:\n" + _infoWallpaper + "\n"
              + " Found:\n" + _existingWallpaper);
    }
    // headWidget is checked as a non-null INTEGER, which both this class's create path and
    // CreateHeadTableMigration declare.
    final HashMap<String, android.arch.persistence.room.b.b> _columnsCallerShowHead = new HashMap<String, android.arch.persistence.room.b.b>(5);
    _columnsCallerShowHead.put("id", new android.arch.persistence.room.b.b("id", "INTEGER", true, 1));
    _columnsCallerShowHead.put("contactId", new android.arch.persistence.room.b.b("contactId", "TEXT", false, 0));
    _columnsCallerShowHead.put("phone", new android.arch.persistence.room.b.b("phone", "TEXT", false, 0));
    _columnsCallerShowHead.put("headPath", new android.arch.persistence.room.b.b("headPath", "TEXT", false, 0));
    _columnsCallerShowHead.put("headWidget", new android.arch.persistence.room.b.b("headWidget", "INTEGER", true, 0));
    final HashSet<c> _foreignKeysCallerShowHead = new HashSet<c>(0);
    final HashSet<e> _indicesCallerShowHead = new HashSet<e>(0);
    final android.arch.persistence.room.b.a_2 _infoCallerShowHead = new android.arch.persistence.room.b.a_2("callershowHead", _columnsCallerShowHead, _foreignKeysCallerShowHead, _indicesCallerShowHead);
    final android.arch.persistence.room.b.a_2 _existingCallerShowHead = android.arch.persistence.room.b.a_2.a(_db, "callershowHead");
    if (!_infoCallerShowHead.equals(_existingCallerShowHead)) {
      throw new IllegalStateException("Migration didn't properly handle callershowHead(com.melmerix.callassistant.database.entity.CallerShowHeadEntity).\n"
              + " Expected:\n" + _infoCallerShowHead + "\n"
              + " Found:\n" + _existingCallerShowHead);
    }
  }
}
