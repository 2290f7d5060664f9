package com.taltazo.base.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.taltazo.permission.AppContextHolder;

public final class AppUtils {

    private static Boolean cachedValue;

    /**
     * Returns this app's own label, or "" when the package manager cannot find the package.
     */
    public static String getAppName() {
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        try {
            packageManager = AppContextHolder.getContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(AppContextHolder.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppUtils", "");
            return "";
        }
        // getApplicationLabel returns a CharSequence, so a label that is not a String throws
        // ClassCastException.
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }
}
