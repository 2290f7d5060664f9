package com.taltazo.permission.utils.system;

import java.lang.reflect.Method;

/**
 * Reads a system property, e.g. "ro.vivo.os.version", through the hidden
 * android.os.SystemProperties.
 */
public final class SystemPropReader {

    /**
     * "" when the property is not set or cannot be read.
     */
    public static String get(String key) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
