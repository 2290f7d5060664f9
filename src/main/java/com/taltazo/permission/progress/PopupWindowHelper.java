package com.taltazo.permission.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Shows one full-screen overlay window at a time and hides it once the last pending auto-hide
 * delay has run. All state is static, so there is one popup per process.
 */
public final class PopupWindowHelper {
  /**
   * While true, show() returns at once, without replacing the view or scheduling another hide.
   */
  static Boolean shown = false;
  private static WindowManager windowManager;
  private static ViewGroup popupView;
  private static Context appContext;
  // Pending auto-hide tasks; the popup is hidden when the last one has run
  static int queueNum = 0;

  /**
   * viewType becomes the window type, as from getOverlayWindowType(). Every call that passes the
   * shown check schedules one QueueDecrementTask after autoHideDelayMs, even when addView throws.
   */
  public static void show(Context context, int viewType, long autoHideDelayMs, View view) {
    if (shown) {
      Log.e("DialogInAbsLocation", "return cause already shown");
      return;
    }

    Log.i("DialogInAbsLocation", "showPopupWindow");
    // Only the application context is kept, so the static field never holds an activity.
    appContext = context.getApplicationContext();

    windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

    popupView = (ViewGroup) view;

    // A view that still has a parent cannot be added to a window, so it is detached first. A
    // parent that is not a ViewGroup makes the cast throw, and that is only logged.
    try {
      if (popupView != null && popupView.getParent() != null) {
        ViewGroup parentView = (ViewGroup) popupView.getParent();
        if (parentView != null) {
          parentView.removeView(popupView);
        }
      }
    } catch (Exception e) {
      Log.e("DialogInAbsLocation", "view setup err during cast to ViewGroup" + e.getMessage());
    }

    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    Log.i("DialogInAbsLocation", "former flags " + layoutParams.flags);

    layoutParams.type = viewType;
    layoutParams.format = PixelFormat.TRANSLUCENT;

    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

    // Not focusable, so key input stays with the window underneath. The two layout flags let the
    // window extend over the status bar area.
    layoutParams.flags =
        layoutParams.flags
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

    DisplayMetrics dm = appContext.getResources().getDisplayMetrics();

    int statusBarHeight = getStatusBarHeight();

    Point size;
    if (windowManager != null) {
      Display display = windowManager.getDefaultDisplay();
      size = new Point();
      display.getSize(size);
    } else {
      size = new Point(0, 0);
    }
    Point realSize;
    if (windowManager != null) {
      Display display = windowManager.getDefaultDisplay();
      realSize = new Point();
      display.getRealSize(realSize);
    } else {
      realSize = new Point(0, 0);
    }
    // Navigation bar size: what the real screen has beyond the usable display area
    Point navBarSize;
    // Example: usable 1080x2160 and real 1080x2280 give navBarSize (1080, 120), so bottomBarHeight
    // is 120.
    if (size.x < realSize.x) {
      navBarSize = new Point(realSize.x - size.x, size.y);
    } else if (size.y < realSize.y) {
      navBarSize = new Point(size.x, realSize.y - size.y);
    } else {
      navBarSize = new Point();
    }
    int bottomBarHeight = size.x < realSize.x ? 0 : navBarSize.y;

    // Height grows by the status bar on every branch except the one where isBaseAvailable() is
    // true. The bottom bar is then always added. Example: 2160 + 63 + 120 = 2343.
    layoutParams.width = dm.widthPixels;
    layoutParams.height = dm.heightPixels;

    if (DeviceUtil.isHuaweiManagerInstalled()) {
      if (DeviceUtil.isHuaweiBlaAl00()) {
        layoutParams.height = dm.heightPixels + statusBarHeight;
      } else {
        layoutParams.height = dm.heightPixels + statusBarHeight;
      }
    } else {
      if (DeviceUtil.isBaseAvailable()) {
        layoutParams.height = dm.heightPixels;
      } else {
        layoutParams.height = dm.heightPixels + statusBarHeight;
      }
    }
    layoutParams.height = layoutParams.height + bottomBarHeight;
    Log.i("DialogInAbsLocation", "params.height " + layoutParams.height);
    Log.i("DialogInAbsLocation", "dm.height " + dm.heightPixels);
    Log.i("DialogInAbsLocation", "status.bar.height " + statusBarHeight);
    Log.i("DialogInAbsLocation", "bottomBarHeight " + bottomBarHeight);

    // shown turns true only after the first addView succeeds. On failure shown stays false, but
    // the counter below still rises.
    try {
      windowManager.addView(popupView, layoutParams);
      shown = true;
      Log.i("DialogInAbsLocation", "view added.");
      windowManager.addView(popupView, layoutParams);
    } catch (Throwable e) {
      Log.e("DialogInAbsLocation", "addView e " + e.getMessage());
    }
    // One increment per show, matched by the single decrement in QueueDecrementTask.
    queueNum += 1;
    DelayedTasks.postDelayed(new QueueDecrementTask(), autoHideDelayMs);

    Log.i("// StatRecorder.record", "record key:key_show_auto_wait_progress");

    CallerShowUtils.startWaitTimer();
  }

  /**
   * Does nothing unless shown and a view is held. shown is cleared even if removeView throws, so a
   * later show() is not blocked.
   */
  public static void hide() {
    Log.e("DialogInAbsLocation", "hide " + shown + ", " + popupView);
    if (shown && popupView != null) {
      Log.e("DialogInAbsLocation", "hidePopupWindow");
      try {
        windowManager.removeView(popupView);
        windowManager = null;
        popupView = null;
      } catch (Throwable e) {
        Log.e("DialogInAbsLocation", "hide pop e " + e.getMessage());
      }
      shown = false;

      CallerShowUtils.logWaitTime();
    }
  }

  /**
   * Returns 100 px when the platform status_bar_height dimen is missing or cannot be read.
   */
  private static int getStatusBarHeight() {
    int result = 100;
    int resourceId =
        appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      try {
        result = appContext.getResources().getDimensionPixelSize(resourceId);
      } catch (Resources.NotFoundException ignored) {
      }
    }
    return result;
  }
}
