package com.taltazo.base.util;

import android.text.TextUtils;

import com.taltazo.permission.utils.system.SystemPropReader;

/**
 * Detects MIUI from its version property, e.g. "V10" (the property is a chosen one).
 */
public final class RomUtil {

    private static final String ROM_VERSION_KEY = "ro.miui.ui.version.name";

    public static boolean isMatchedRom() {
        return !TextUtils.isEmpty(getRomVersion());
    }

    /**
     * "" when the property is not set.
     */
    public static String getRomVersion() {
        return SystemPropReader.get(ROM_VERSION_KEY);
    }
}
