/*
 * Process-wide static slot for a Context; getContext returns null until setContext has been
 * called.
 */
package com.taltazo.permission;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
