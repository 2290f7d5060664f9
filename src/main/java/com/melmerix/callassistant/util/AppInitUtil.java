package com.melmerix.callassistant.util;

import android.app.Activity;

/**
 * Sets up the maker's SDKs from the first screen the user sees (SplashActivity, or
 * ScreenLockActivity, which can open without it); each call sets the same values again. The
 * process-wide context and the database are CallApplication's.
 */
public final class AppInitUtil {

    public static void init(Activity activity) {
        // The ad SDKs (AdManager.init with the TT and GDT app ids) and WeChat with share
        // (WxConfig.setConfig, ShareConfig.setWechatAppId) are set up here once the shell,
        // wechat and share modules are in the build.
    }
}
