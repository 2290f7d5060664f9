package com.privevia.assemble.log;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, from any thread.
 */
public final class MainThread {

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
