package com.taltazo.permission.accessibility.events;

import android.content.Context;

import com.taltazo.permission.AccessibilityEventType;

/**
 * Android 6.x with Smart Manager: auto start taken to be its entry "自动运行" (a choice).
 */
public final class AutoPermissionEventHandler extends BaseEventHandler {
    public AutoPermissionEventHandler(Context context) {
        super(context);
    }

    @Override
    protected String getEntryText(AccessibilityEventType type) {
        return type == AccessibilityEventType.AUTOBOOT ? "自动运行" : null;
    }
}
