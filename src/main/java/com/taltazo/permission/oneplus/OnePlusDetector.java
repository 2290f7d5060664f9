package com.taltazo.permission.oneplus;

import android.os.Build;

/**
 * OnePlus phones, by Build.MANUFACTURER and Build.MODEL.
 */
public final class OnePlusDetector {

    public static boolean isOnePlus() {
        return "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The OnePlus 6 ("ONEPLUS A6000"), the one OnePlus that computeSpecialPermissionNeeded sends
     * to the guide; it is matched by its model name, a chosen rule.
     */
    public static boolean isOnePlusA6000() {
        return isOnePlus() && Build.MODEL.toUpperCase().contains("A6000");
    }
}
