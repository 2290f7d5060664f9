/*
 * Implements AppDataBase on Room's runtime. createOpenHelper wires an AppOpenHelperDelegate into a
 * RoomOpenHelper, and Room then drives that helper to create, migrate, validate and open the file.
 * The three package-private hooks let the delegate set the protected database handle, start
 * invalidation tracking and reach the registered callbacks once the file opens. Each DAO is built
 * on its first request and kept in a volatile field, so later callers reuse one instance.
 * clearAllTables empties all three tables in one transaction.
 */
package com.melmerix.callassistant.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.melmerix.callassistant.database.dao.CallShowDao;
import com.melmerix.callassistant.database.dao.CallerShowDaoImpl;
import com.melmerix.callassistant.database.dao.CallerShowHeadDao;
import com.melmerix.callassistant.database.dao.CallerShowHeadDaoImpl;
import com.melmerix.callassistant.database.dao.WallPaperDao;
import com.melmerix.callassistant.database.dao.WallPaperDaoImpl;

import java.util.List;

public class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO, null until first requested; volatile so a thread reading it outside the lock sees
   * a fully set reference written by another thread.
   */
  private volatile CallShowDao _callerShowDao;

  private volatile WallPaperDao _wallPaperDao;

  private volatile CallerShowHeadDao _callerShowHeadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string must equal the identity_hash written by
    // AppOpenHelperDelegate.createAllTables; change both together when the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppOpenHelperDelegate(this),
        "d4123045a3d419399071128164578b7c", "c84d12e99c882ed837ce11a1d93d5430");
    // The SQLite configuration takes the database name from Room's configuration and the
    // RoomOpenHelper as its open callback, so create, upgrade and open all pass through the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in Room's configuration builds the actual helper around that SQLite
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These three names are the tables created in AppOpenHelperDelegate.createAllTables; a new
    // table belongs in both lists.
    return new InvalidationTracker(this, "callershow","wallpaper","callershowHead");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // All three deletes share one transaction: if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so every table is left as it was.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `callershow`");
      _db.execSQL("DELETE FROM `wallpaper`");
      _db.execSQL("DELETE FROM `callershowHead`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  /**
   * AppOpenHelperDelegate's way to the protected RoomDatabase members it sets up when the
   * database opens.
   */
  List<Callback> callbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public CallShowDao getCallerShowDao() {
    // Double-checked locking: once the field is set, the unlocked read is the fast path. The
    // second null check inside the lock stops two threads that both saw null from each building a
    // DAO.
    if (_callerShowDao != null) {
      return _callerShowDao;
    } else {
      synchronized(this) {
        if(_callerShowDao == null) {
          _callerShowDao = new CallerShowDaoImpl(this);
        }
        return _callerShowDao;
      }
    }
  }

  @Override
  public WallPaperDao getWallPaperDao() {
    // Same double-checked pattern as getCallerShowDao.
    if (_wallPaperDao != null) {
      return _wallPaperDao;
    } else {
      synchronized(this) {
        if(_wallPaperDao == null) {
          _wallPaperDao = new WallPaperDaoImpl(this);
        }
        return _wallPaperDao;
      }
    }
  }

  @Override
  public CallerShowHeadDao getCallerShowHeadDao() {
    // Same double-checked pattern as getCallerShowDao.
    if (_callerShowHeadDao != null) {
      return _callerShowHeadDao;
    } else {
      synchronized(this) {
        if(_callerShowHeadDao == null) {
          _callerShowHeadDao = new CallerShowHeadDaoImpl(this);
        }
        return _callerShowHeadDao;
      }
    }
  }
}
