package com.taltazo.permission.accessibility.events;

import android.content.Context;

import com.taltazo.permission.AccessibilityEventType;

/**
 * Android 6.x with the Chinese Smart Manager (C9000, com.samsung.android.sm_cn): auto start
 * taken to be its entry "自启动应用程序" (a choice).
 */
public final class SamsungSmartManagerHandler extends BaseEventHandler {
    public SamsungSmartManagerHandler(Context context) {
        super(context);
    }

    @Override
    protected String getEntryText(AccessibilityEventType type) {
        return type == AccessibilityEventType.AUTOBOOT ? "自启动应用程序" : null;
    }
}
