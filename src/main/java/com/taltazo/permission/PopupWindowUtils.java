/*
 * Shows a single view as a small floating window in the bottom-right corner through the
 * WindowManager, and removes it again. State is shared through static fields. showPopupWindow
 * stores the application context, the window manager and the view, and sets popupShowing only if
 * addView succeeds. hidePopupWindow uses those fields to remove that view and then calls
 * CallerShowUtils.logWaitTime.
 */
package com.taltazo.permission;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class PopupWindowUtils {

    private static WindowManager windowManager;
    private static View popupView;
    /**
     * Public boxed flag that callers can read to see whether a popup is showing.
     */
    public static Boolean popupShowing = false;
    private static Context appContext;
    private static int popupFlags;


    @Deprecated
    public static void hidePopupWindow() {
        Log.e("WindowUtils", "hide " + popupShowing + ", " + popupView);
        if (popupShowing && popupView != null) {
            Log.e("WindowUtils", "hidePopupWindow");
            try {
                windowManager.removeView(popupView);
                popupView = null;
            } catch (Throwable e) {
                Log.e("WindowUtils", "hide pop e " + e.getMessage());
            }
            // The flag is cleared even when removeView throws, so a failed removal still counts as
            // hidden. popupView is set to null only when removal succeeds.
            popupShowing = false;
            CallerShowUtils.logWaitTime();
        }
    }

    public static void showPopupWindow(Context context, View view) {
        // Keeping the application context, not the caller's context, means the static fields never
        // hold an activity.
        appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 19 the toast window type is used; below that, the phone window type.
        if (Build.VERSION.SDK_INT >= 19) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE leaves key input going to the window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        params.format = PixelFormat.TRANSLUCENT;// 透明
        int width = appContext.getResources().getDimensionPixelSize(DimenRes.popupWidth);
        int height = appContext.getResources().getDimensionPixelSize(DimenRes.popupHeight);

        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.x = 0;
        // The offset above the bottom edge is 13.125% of the screen height. For example, 1920
        // pixels gives 252.
        params.y = (int) (displayMetrics.heightPixels * 0.13125f);

        try {
            // If addView throws, the view is not recorded and popupShowing keeps its previous
            // value.
            windowManager.addView(view, params);
            popupView = view;
            popupShowing = true;
        } catch (Throwable e) {
            Log.e("WindowUtils", "showAcceWindow e " + e.getMessage());
        }

        Log.e("WindowUtils", "showAccessibilityPopupWindow add view");
    }

    /**
     * Removes any given view with the stored window manager. Every error is swallowed, including
     * the NullPointerException when no popup has been shown yet, and popupShowing is left
     * unchanged.
     */
    public static void removePopupView(View view) {
        try {
            windowManager.removeView(view);
        } catch (Throwable ignored) {
        }
    }
}
