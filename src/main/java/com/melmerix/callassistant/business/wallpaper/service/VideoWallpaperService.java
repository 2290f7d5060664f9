/*
 * Hosts the video live wallpaper. setLiveWallpaper clears the current wallpaper, stores the chosen
 * path in a static field and opens the system live-wallpaper screen pointed at this service.
 * onCreateEngine later gives that path to a new VideoWallpaperEngine. When the static field is
 * empty, as in a fresh process, it falls back to the saved desktop wallpaper's path.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

import java.io.IOException;

public class VideoWallpaperService extends WallpaperService {

    private static final String CLASS_NAME = "com.melmerix.callassistant.business.wallpaper.service.VideoWallpaperService";
    /**
     * Static so the engine, which the system creates later, can read the path set here. In a new
     * process it comes back from the saved desktop wallpaper.
     */
    static String videoPath;

    public static void setLiveWallpaper(Activity context, String videoPath) {
        try {
            // A failed clear is only logged; the new path is still set and the picker still opens.
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }
        VideoWallpaperService.videoPath = videoPath;
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        //注意此处的第二个参数，一定要是当前的包名（packageName）类名(className)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaperService.class));
        // The result comes back to the calling activity's onActivityResult with request code 33.
        context.startActivityForResult(intent, 33);
    }

    @Override
    public Engine onCreateEngine() {
        if (TextUtils.isEmpty(videoPath)) {
            // With no saved desktop wallpaper the path stays empty, and the engine then creates no
            // player.
            WallPaperEntity desk = WallpaperStorage.getInstance().getDeskWallpaper();
            if (desk != null) {
                videoPath = desk.path;
            }
        }
        return new VideoWallpaperEngine(this);
    }
}
