package com.melmerix.callassistant.util;

import android.app.Activity;
import android.content.Intent;

import com.melmerix.callassistant.business.wallpaper.service.LockService;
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
        // The lock screen's service, whose receiver opens ScreenLockActivity when the screen goes
        // off; nothing else starts it. A running service is not created again.
        activity.startService(new Intent(activity, LockService.class));
    }
}
