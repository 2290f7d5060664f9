package com.melmerix.callassistant.util;

import android.app.Activity;

import com.privevia.shell.advertisement.core.AdManager;

/**
 * Sets up the maker's SDKs from the first screen the user sees (SplashActivity, or
 * ScreenLockActivity, which can open without it); each call sets the same values again. The
 * process-wide context and the database are CallApplication's.
 */
public final class AppInitUtil {

    public static void init(Activity activity) {
        // Ad app ids: placeholders, as the tree gives no real ones.
        AdManager.init(activity.getApplicationContext(), "YOUR_TT_APP_ID", "YOUR_GDT_APP_ID");
    }
}
