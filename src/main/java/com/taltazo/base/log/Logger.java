package com.taltazo.base.log;

import android.util.Log;

/**
 * Debug log with a format string, e.g. log("tag", "appName=[%s]", name).
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
