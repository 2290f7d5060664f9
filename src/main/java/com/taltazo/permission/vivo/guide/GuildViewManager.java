package com.taltazo.permission.vivo.guide;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps one pointer screen (VivoGuildActivity) open at a time: binding a new one closes the one
 * bound before; null unbinds.
 */
public final class GuildViewManager {
    private static final GuildViewManager instance = new GuildViewManager();
    private WeakReference<Activity> bound = new WeakReference<>(null);

    public static GuildViewManager getInstance() {
        return instance;
    }

    public void bindClose(Activity activity) {
        Activity previous = bound.get();
        if (activity != null && previous != null && previous != activity && !previous.isFinishing()) {
            previous.finish();
        }
        bound = new WeakReference<>(activity);
    }
}
