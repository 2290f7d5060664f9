package com.taltazo.permission.accessibility.events;

import android.content.Context;

/**
 * Android 8.x: the system Settings pages, which list the apps themselves (no auto start there).
 */
public final class AltEventDispatcher extends BaseEventHandler {
    public AltEventDispatcher(Context context) {
        super(context);
    }
}
