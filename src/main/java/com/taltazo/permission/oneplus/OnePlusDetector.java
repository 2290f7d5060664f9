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
     * The OnePlus 6 ("ONEPLUS A6000"), whose OxygenOS stops apps in the background unless the
     * accessibility guide sets them up.
     */
    public static boolean isOnePlusA6000() {
        return isOnePlus() && Build.MODEL.toUpperCase().contains("A6000");
    }
}
