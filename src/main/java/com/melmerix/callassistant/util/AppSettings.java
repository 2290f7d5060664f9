package com.melmerix.callassistant.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.melmerix.callassistant.base.CallApplication;

/**
 * The user's settings that several screens read.
 */
public final class AppSettings {

    /**
     * The music-stream volume for a playing caller show, as CallshowVolumeSetActivity stores it;
     * until the user sets one, the stream's current volume.
     */
    public static int getCallShowVolume() {
        Context context = CallApplication.getAppContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return context.getSharedPreferences("user_config", Context.MODE_PRIVATE)
                .getInt("callshow_volume", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * The wallpaper features are offered only where the phone lets this app set wallpapers.
     */
    public static boolean isWallPaperEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(CallApplication.getAppContext());
        return wallpaperManager.isWallpaperSupported() && wallpaperManager.isSetWallpaperAllowed();
    }
}
