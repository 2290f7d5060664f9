/*
 * Singleton front over the wallpaper DAO, where rows are looked up and deleted by a type string.
 * Screen and desktop wallpapers use fixed type keys. saveWallpaper replaces the row of the same
 * type, so each type keeps one current entry through this path.
 */
package com.melmerix.callassistant.business.wallpaper.storage;

import android.app.Activity;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.database.dao.WallPaperDao;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

import java.io.IOException;

/**
 * 壁纸存储
 */
public class WallpaperStorage {
    private static WallpaperStorage instance;
    private final WallPaperDao dao;

    private WallpaperStorage() {
        // The DAO is fetched once from the application database and reused for the singleton's
        // lifetime.
        dao = CallApplication.getDatabase().getWallPaperDao();
    }

    /**
     * Lazy creation with a second null check inside the lock, so concurrent first calls create
     * only one instance.
     */
    public static WallpaperStorage getInstance() {
        if (instance == null) {
            synchronized (WallpaperStorage.class) {
                if (instance == null) {
                    instance = new WallpaperStorage();
                }
            }
        }
        return instance;
    }

    // 判断是否是视频类型壁纸
    public static boolean isVideoType(WallPaperEntity entity) {
        // Only a sort value of exactly "2" counts as video; "02" or a null sort returns false.
        return "2".equals(entity.sort);
    }

    // 存储壁纸：同类型已存在则更新，否则插入
    public final void saveWallpaper(WallPaperEntity wallPaperEntity) {
        WallPaperEntity oldEntity = dao.findFirstByType(wallPaperEntity.type);
        if (oldEntity != null) {
            // Copying the old id makes the update overwrite that row, so saving a second
            // "type_desk_paper" entry replaces the first rather than adding one.
            wallPaperEntity.id = oldEntity.id;
            dao.update(wallPaperEntity);
        } else {
            dao.insert(wallPaperEntity);
        }
    }

    public final WallPaperEntity getScreenWallpaper() {
        return dao.findFirstByType("type_screen_paper");
    }

    public final void clearScreenWallpaper() {
        dao.deleteByType("type_screen_paper");
    }

    public final WallPaperEntity getDeskWallpaper() {
        return dao.findFirstByType("type_desk_paper");
    }

    public final void clearDeskWallpaper() {
        dao.deleteByType("type_desk_paper");
    }

    /**
     * 还原系统壁纸
     */
    public static void resetSystemWallpaper(Activity context) {
        try {
            // Resets the device wallpaper to the system default; a failure is only logged.
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
