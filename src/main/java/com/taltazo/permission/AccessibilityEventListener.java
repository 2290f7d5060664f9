/*
 * Callback contract that hands one accessibility event at a time to its implementer.
 */
package com.taltazo.permission;

import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityEventListener {
    void onAccessibilityEvent(AccessibilityEvent event);
}
