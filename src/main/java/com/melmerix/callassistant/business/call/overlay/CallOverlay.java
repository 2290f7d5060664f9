/*
 * Base for full-screen windows that are added straight to the WindowManager over other apps during
 * a call. The constructor fixes one set of layout parameters. show stores the number, gets the
 * view from createView, adds it and then calls onShown; hide calls onHidden and removes the view.
 * Subclasses read phoneNumber in createView and set up the state that onShown and onHidden rely on
 * there, so show must come before hide.
 */
package com.melmerix.callassistant.business.call.overlay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melmerix.callassistant.base.CallApplication;

public abstract class CallOverlay {

    private final WindowManager windowManager = (WindowManager) CallApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    protected String phoneNumber;
    private View overlayView;
    private boolean visible;

    public CallOverlay() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // From Android O on, an app must use the application overlay type for windows over other
        // apps; earlier releases use the system error type here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // For the two manufacturers checked here, pre-O devices use the system alert type instead
        // of system error; on O and later the result is unchanged.
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo") || Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        // The window takes no key focus, passes outside touches on, covers the whole screen and
        // shows over the lock screen.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        layoutParams.format = PixelFormat.RGBA_8888;
    }

    protected final void show(String phoneNumber) {
        // A second show while visible is ignored, so one instance does not add two views.
        if (visible) {
            return;
        }
        this.phoneNumber = phoneNumber;
        // Any failure, such as a missing overlay permission, is only printed; visible then stays
        // false and onShown is not called.
        try {
            overlayView = createView();
            windowManager.addView(overlayView, layoutParams);
            visible = true;
            onShown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void hide() {
        // visible is cleared before onHidden and the removal run, so a later show is allowed even
        // if either of them throws.
        try {
            visible = false;
            onHidden();
            windowManager.removeView(overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract View createView();

    abstract void onShown();

    abstract void onHidden();

}
