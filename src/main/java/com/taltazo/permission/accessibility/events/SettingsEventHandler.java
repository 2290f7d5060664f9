package com.taltazo.permission.accessibility.events;

import android.content.Context;

/**
 * Android 4.x: the system Settings pages, which list the apps themselves.
 */
public final class SettingsEventHandler extends BaseEventHandler {
    public SettingsEventHandler(Context context) {
        super(context);
    }
}
