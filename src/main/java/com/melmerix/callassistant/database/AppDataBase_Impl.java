package com.melmerix.callassistant.database;

import android.arch.persistence.a.c;
import android.arch.persistence.a.e;
import android.arch.persistence.room.d;

import com.melmerix.callassistant.database.dao.CallShowDao;
import com.melmerix.callassistant.database.dao.CallerShowDaoImpl;
import com.melmerix.callassistant.database.dao.CallerShowHeadDao;
import com.melmerix.callassistant.database.dao.CallerShowHeadDaoImpl;
import com.melmerix.callassistant.database.dao.WallPaperDao;
import com.melmerix.callassistant.database.dao.WallPaperDaoImpl;

public class AppDataBase_Impl extends AppDataBase {
  /**
   * These fields are volatile for the double-checked getters below, so a thread that reads a
   * non-null DAO also sees it fully constructed.
   */
  private volatile CallShowDao _callerShowDao;

  private volatile WallPaperDao _wallPaperDao;

  private volatile CallerShowHeadDao _callerShowHeadDao;

  @Override
  protected c b(android.arch.persistence.room.a_2 configuration) {
    // The first string must equal the identity_hash written by AppOpenHelperDelegate.b; change
    // both together when the schema changes.
    final android.arch.persistence.room.k _openCallback = new android.arch.persistence.room.k(configuration, new AppOpenHelperDelegate(this),
        "d4123045a3d419399071128164578b7c", "c84d12e99c882ed837ce11a1d93d5430");
    final e _sqliteConfig = e.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d c() {
    // These three names are the tables created in AppOpenHelperDelegate.b; a new table belongs in
    // both lists.
    return new d(this, "callershow","wallpaper","callershowHead");
  }

  @Override
  public CallShowDao getCallerShowDao() {
    // The second null check inside the lock lets only one thread build the DAO; later calls return
    // the same instance without locking.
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
