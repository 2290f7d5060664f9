package com.melmerix.callassistant;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test helper (robolectric.properties): the phone's wallpaper. Robolectric 4.18.1's
 * ShadowWallpaperManager can't load at sdk 35 (its methods name Android 16's
 * WallpaperDescription), so this one stands in its place: wallpapers may be set, and it keeps the
 * picture set and whether the wallpaper was cleared.
 */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {
    public static Bitmap bitmap;
    public static boolean cleared;

    @Implementation
    protected boolean isWallpaperSupported() {
        return true;
    }

    @Implementation
    protected boolean isSetWallpaperAllowed() {
        return true;
    }

    @Implementation
    protected void setBitmap(Bitmap picture) {
        bitmap = picture;
    }

    @Implementation
    protected void clear() {
        bitmap = null;
        cleared = true;
    }

    @Resetter
    public static void reset() {
        bitmap = null;
        cleared = false;
    }
}
