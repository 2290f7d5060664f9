package com.privevia.assemble.log;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows toasts on the main thread, whichever thread asks.
 */
public final class ToastManager {

    private static final ToastManager instance = new ToastManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return instance;
    }

    public void show(String text) {
        handler.post(new ShortToastTask(this, text));
    }

    public void showLongCenter(String text) {
        handler.post(new LongCenterToastTask(this, text));
    }

    /**
     * Drops the toasts not yet shown and shows the exit hint instead.
     */
    public void showExitHint() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new ExitToastTask(this));
    }
}
