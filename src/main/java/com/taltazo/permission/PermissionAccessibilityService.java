/*
 * Receives accessibility events from the system and hands each one to a single static listener set
 * from elsewhere, logging an error instead when none is set. On connecting, the service registers
 * itself with the shared EventBus and marks accessibility as opened through CallerShowUtils, and
 * an interrupt is broadcast on the same bus as an InterruptEvent.
 */
package com.taltazo.permission;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.taltazo.permission.holder.InterruptEvent;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.EventBus;

public final class PermissionAccessibilityService extends AccessibilityService {
    /**
     * Static, so one listener is shared by every instance and can be set before the service
     * connects; each call replaces the previous one, and null stops forwarding.
     */
    private static AccessibilityEventListener listener;

    public static void setListener(AccessibilityEventListener accessibilityEventListener) {
        Log.i("PAccessibilitySer", "setListener() " + accessibilityEventListener);
        listener = accessibilityEventListener;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Log.i("PAccessibilitySer", "onAccessibilityEvent() type=" + accessibilityEvent.getEventType());
        // Events arriving before setListener has been called are dropped after the error log.
        if (listener != null) {
            listener.onAccessibilityEvent(accessibilityEvent);
        } else {
            Log.e("PAccessibilitySer", "AccService is null !!!");
        }
    }

    @Override
    public final void onInterrupt() {
        EventBus.getInstance().post(new InterruptEvent());
    }

    @Override
    protected final void onServiceConnected() {
        super.onServiceConnected();
        Log.i("PAccessibilitySer", "onServiceConnected()");
        EventBus.getInstance().register(this);
        Log.i("StatRecorder.record", "record key:key_open_auxiliary_permission");
        CallerShowUtils.setAccessibilityOpened(true);
    }
}
