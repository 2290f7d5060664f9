package com.taltazo.permission.accessibility.events;

import android.content.Context;

import com.taltazo.permission.AccessibilityEventType;

/**
 * Android 6.x on the Galaxy Note 4 (N91*): its Smart Manager taken to open auto start from the
 * entry "自动运行" (a choice).
 */
public final class GalaxyNote4Handler extends BaseEventHandler {
    public GalaxyNote4Handler(Context context) {
        super(context);
    }

    @Override
    protected String getEntryText(AccessibilityEventType type) {
        return type == AccessibilityEventType.AUTOBOOT ? "自动运行" : null;
    }
}
