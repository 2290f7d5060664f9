package com.taltazo.permission.utils;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.config.ShellConfig;

public class StringUtils {
  public static final String TAG = "i";

  /**
   * task is a string resource id whose format string takes the app label as its one argument, e.g.
   * "%s needs permission".
   */
  public static String formatWithAppLabel(int task) {
    String appLabel = ShellConfig.getInstance().getLabel();
    return String.format(AppContextHolder.getContext().getString(task), appLabel);
  }

  /**
   * Like formatWithAppLabel, but the last %s stays in the text: the guide screen that shows it
   * puts the app's label there (OuterPermissionActivity.withAppLabel). "找到%s" stays as it is.
   */
  public static String formatWithAppLabelKeepLastS(int task) {
    String text = AppContextHolder.getContext().getString(task);
    int last = text.lastIndexOf("%s");
    return last < 0 ? text : text.substring(0, last).replace("%s", ShellConfig.getInstance().getLabel()) + text.substring(last);
  }

  /**
   * Null-safe content comparison: two nulls are equal and one null is not. Strings use equals, and
   * other sequences are compared char by char.
   */
  public static boolean contentEquals(CharSequence left, CharSequence right) {
    if (left == right) {
      return true;
    }
    if (left != null && right != null) {
      // 获取字符数
      int length = left.length();
      if (length == right.length()) {
        if (left instanceof String && right instanceof String) {
          return left.equals(right);
        } else {
          // 依次比较每个字符
          for (int i = 0; i < length; i++) {
            if (left.charAt(i) != right.charAt(i)) {
              return false;
            }
          }
          return true;
        }
      }
    }
    return false;
  }
}
