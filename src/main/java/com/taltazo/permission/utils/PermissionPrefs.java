/*
 * Reads and writes values in the private preferences file sp_permission_default, through the
 * context held by AppContextHolder.
 */
package com.taltazo.permission.utils;

import android.content.Context;

import com.taltazo.permission.AppContextHolder;

public final class PermissionPrefs {
  public static int getIntValue(String key) {
    // A missing key reads as 0 here; getStringValue returns null for a missing key.
    return AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).getInt(key, 0);
  }

  public static boolean getBooleanValue(String key, boolean defValue) {
    return AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).getBoolean(key, defValue);
  }

  public static String getStringValue(String key) {
    return AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).getString(key, null);
  }

  public static void setBooleanValue(String key, boolean value) {
    // commit() writes synchronously on the calling thread before it returns.
    AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
  }

  public static void setStringValue(String key, String value) {
    AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).edit().putString(key, value).commit();
  }
}
