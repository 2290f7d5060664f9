/*
 * Reads a color resource's value through the application context's Resources.
 */
package com.taltazo.permission.utils;

import com.taltazo.permission.AppContextHolder;

public final class ColorUtils {
  public static int getColor(int colorRes) {
    return AppContextHolder.getContext().getResources().getColor(colorRes);
  }
}
