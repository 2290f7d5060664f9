package com.melmerix.callassistant.util;

import android.os.Build;

public final class DeviceUtil {

    /**
     * Whether the phone's brand or maker is the given one, in any case ("VIVO", "vivo").
     */
    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
