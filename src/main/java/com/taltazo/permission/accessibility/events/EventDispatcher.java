package com.taltazo.permission.accessibility.events;

import android.content.Context;

import com.taltazo.permission.AccessibilityEventType;

/**
 * Android 7.x: Smart Manager taken to list auto start under "自动运行应用程序" (a choice).
 */
public final class EventDispatcher extends BaseEventHandler {
    public EventDispatcher(Context context) {
        super(context);
    }

    @Override
    protected String getEntryText(AccessibilityEventType type) {
        return type == AccessibilityEventType.AUTOBOOT ? "自动运行应用程序" : null;
    }
}
