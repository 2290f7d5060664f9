/*
 * Touch handler for the overlay wrapper: the first touch removes the wrapper window, ignoring any
 * failure such as a view already removed, and returns false so the touch is not consumed.
 */
package com.taltazo.permission;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.taltazo.permission.utils.KeyListenerLayout;

final class OverlayTouchDismissListener implements View.OnTouchListener {
    final OverlayAttachRunnable parent;
    final WindowManager windowManager;
    final KeyListenerLayout overlayView;

    OverlayTouchDismissListener(OverlayAttachRunnable parent, WindowManager windowManager, KeyListenerLayout overlayView) {
        this.parent = parent;
        this.windowManager = windowManager;
        this.overlayView = overlayView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            windowManager.removeView(overlayView);
        } catch (Exception ignored) {
        }
        return false;
    }
}
