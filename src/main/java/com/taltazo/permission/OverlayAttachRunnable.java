/*
 * Delayed task that puts a guide view on screen as its own window: it wraps the view in a
 * KeyListenerLayout, gives the wrapper a touch listener that removes it again, and adds it through
 * the WindowManager at full screen size, centered, with the owner's overlay window type.
 */
package com.taltazo.permission;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.taltazo.permission.utils.DisplayUtils;
import com.taltazo.permission.utils.KeyListenerLayout;

final class OverlayAttachRunnable implements Runnable {
    final BasePermissionGuide owner;
    final Context context;
    final View view;

    OverlayAttachRunnable(BasePermissionGuide owner, Context context, View view) {
        this.owner = owner;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void run() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        KeyListenerLayout overlayView = new KeyListenerLayout(context);
        try {
            // Any failure while adding the view is swallowed; the wrapper is still attached below,
            // just without the view.
            overlayView.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        } catch (Throwable layoutException) {
        }
        overlayView.setOnTouchListener(new OverlayTouchDismissListener(this, windowManager, overlayView));
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.RGBA_8888;
        // The owner's window type: TYPE_TOAST (2005) from API 19, or what the strategy gives.
        windowParams.type = owner.getOverlayWindowType();
        // The size comes from the screen dimensions.
        windowParams.width = DisplayUtils.getScreenSize().widthPixels;
        windowParams.height = DisplayUtils.getScreenSize().heightPixels;
        windowParams.gravity = Gravity.CENTER;
        try {
            // A refused window is swallowed as well, so nothing is shown and nothing is thrown to
            // the caller.
            windowManager.addView(overlayView, windowParams);
        } catch (Throwable attachException) {
        }
    }
}
