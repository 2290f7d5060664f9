/*
 * Measures the default display. getScreenSize returns the pixel width and height plus the diagonal
 * in inches, computed once and cached in a static. getNavigationBarHeight subtracts the app-usable
 * height from the full height that getRealHeight reads by reflection.
 */
package com.taltazo.permission.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.taltazo.permission.context.ShellContext;

public final class DisplayUtils {
  private static ScreenSize cachedScreenSize;
  private static int navigationBarHeight = -1;

  public static ScreenSize getScreenSize() {
    // Measured only on the first call; later calls return that result even after rotation swaps
    // width and height.
    if (cachedScreenSize == null) {
      ShellContext.getInstance();
      Display display = ((WindowManager) ShellContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getMetrics(displayMetrics);
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;

      ShellContext.getInstance();
      DisplayMetrics metrics = ShellContext.getContext().getResources().getDisplayMetrics();
      // The diagonal is sqrt((w/dpi)^2 + (h/dpi)^2) using densityDpi; for example, 1080x1920 at
      // 480 dpi gives 2.25 and 4.0 inches, about 4.59 in all.
      double x = Math.pow((double) widthPixels / (double) metrics.densityDpi, 2.0D);
      double y = Math.pow((double) heightPixels / (double) metrics.densityDpi, 2.0D);

      cachedScreenSize = new ScreenSize(Math.sqrt(x + y), widthPixels, heightPixels);
    }

    return cachedScreenSize;
  }

  private static int getRealHeight(Context context) {
    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();

    int heightPixels;
    try {
      // getRealMetrics is invoked by reflection; on any failure the height falls back to 0.
      Class.forName("android.view.Display").getMethod("getRealMetrics", new Class[] { DisplayMetrics.class }).invoke(display, new Object[] { metrics });
      heightPixels = metrics.heightPixels;
    } catch (Exception e) {
      e.printStackTrace();
      heightPixels = 0;
    }

    return heightPixels;
  }

  public static int getNavigationBarHeight(Context context) {
    int realHeight = getRealHeight(context);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;
    // Example: a real height of 2340 and a usable height of 2208 give 132; if the reflection
    // failed, the result is negative, such as -2208.
    return realHeight - height;
  }
}
