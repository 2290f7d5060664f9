/*
 * Reports whether this app holds several vivo-specific permissions. Most checks query a system
 * content provider using the app's own package name as the pkgname selection argument; one reads a
 * secure setting instead. Each provider check moves to the first matching row, reads one integer
 * state column and closes the cursor, treating 0 as allowed. A missing row or column counts as
 * denied. The floating-window and background-start checks each have a second provider, but each
 * reaches it under different conditions.
 */
package com.taltazo.permission.vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

/**
 * vivo权限查询工具类,用于解决关于权限设置相应的问题
 */
public final class VivoPermissionQuery {

    /**
     * 获取悬浮窗权限
     */
    public static boolean isFloatWindowAllowed(Context context) {
        // This is thrown outside the try, so the caller gets this exception instead of a false
        // result.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // A null cursor and a cursor with no row for this package both fall back to the legacy
            // provider. Only an exception is answered with false directly.
            if (cursor != null) {
                cursor.getColumnNames();
                if (cursor.moveToFirst()) {
                    int currentlmodeIndex = cursor.getColumnIndex("currentlmode");
                    // This provider's column is currentlmode and the legacy one's is currentmode.
                    // If either column is missing, the permission counts as denied.
                    if (currentlmodeIndex == -1) {
                        cursor.close();
                        return false;
                    }
                    int currentlmode = cursor.getInt(currentlmodeIndex);
                    cursor.close();
                    // For example, currentlmode 1 returns false.
                    return (currentlmode == 0);
                } else {
                    cursor.close();
                    return isFloatWindowAllowedLegacy(context);
                }
            } else {
                return isFloatWindowAllowedLegacy(context);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取悬浮窗权限
     */
    private static boolean isFloatWindowAllowedLegacy(Context context) {
        // This is the last step of the floating-window check. A null cursor, no row, a missing
        // column or any exception all give false.
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) { //判断是否存在此包数据
                    int currentmodeIndex = cursor.getColumnIndex("currentmode");
                    if (currentmodeIndex == -1) {
                        cursor.close();
                        return false;
                    }
                    int currentmode = cursor.getInt(currentmodeIndex);
                    cursor.close();
                    return (currentmode == 0);
                } else {
                    cursor.close();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取后台启动权限
     */
    public static boolean isBgStartAllowed(Context context) {
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/bg_start_up_apps");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // Here a null cursor or a missing row returns false at once. Only an exception tries
            // the legacy provider.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstateIndex = cursor.getColumnIndex("currentstate");
                    if (currentstateIndex == -1) {
                        cursor.close();
                        return false;
                    }
                    int currentstate = cursor.getInt(currentstateIndex);
                    cursor.close();
                    return currentstate == 0;
                } else {
                    cursor.close();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // A null context throws at getPackageName and lands here. The legacy method's own
            // catch then returns false.
            return isBgStartAllowedLegacy(context);
        }
    }

    /**
     * 获取后台启动权限
     */
    private static boolean isBgStartAllowedLegacy(Context context) {
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/forbidbgstartappslist");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            // Reads the same currentstate column, with the same rule that 0 means allowed, as the
            // primary check.
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstateIndex = cursor.getColumnIndex("currentstate");
                    if (currentstateIndex == -1) {  //只要currentstate为0就是允许, 否则就不允许.
                        cursor.close();
                        return false;
                    }
                    int currentstate = cursor.getInt(currentstateIndex);
                    cursor.close();
                    return currentstate == 0;
                } else {
                    cursor.close();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取后台启动界面权限
     */
    public static boolean isStartBgActivityAllowed(Context context) {
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // There is no fallback here: a null cursor, missing row, missing column or any
            // exception gives false.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstateIndex = cursor.getColumnIndex("currentstate");
                    if (currentstateIndex == -1) {  //只要currentstate为0就是允许, 否则就不允许.
                        cursor.close();
                        return false;
                    }
                    int currentstate = cursor.getInt(currentstateIndex);
                    cursor.close();
                    return currentstate == 0;
                } else {
                    cursor.close();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取锁屏显示权限
     */
    public static boolean isLockedScreenActionAllowed(Context context) {
        try {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // This check has no fallback either, so every failure, including a null context, gives
            // false.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstateIndex = cursor.getColumnIndex("currentstate");
                    if (currentstateIndex == -1) {  //只要currentstate为0就是允许, 否则就不允许.
                        cursor.close();
                        return false;
                    }
                    int currentstate = cursor.getInt(currentstateIndex);
                    cursor.close();
                    return currentstate == 0;
                } else {
                    cursor.close();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查询创建桌面快捷方式权限
     */
    public static boolean isShortcutPermissionGranted(Context context) {
        // This starts false and is set true only just before the loop breaks. Any exception, or a
        // loop that ends without a match, therefore returns false.
        boolean isAllowed = false;
        String pkgName = context.getPackageName();
        Uri uri = Uri.parse("content://com.bbk.launcher2.settings/favorites");
        // Unlike the other checks, getPackageName and query are outside the try, so a null context
        // or a failing query throws to the caller.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // On an empty cursor isAfterLast is already true, so the loop body never runs.
                cursor.moveToFirst();
                int currentStatus;
                String intent;
                while (!cursor.isAfterLast()) {
                    // getColumnIndex gives -1 for a missing column, which makes getString throw.
                    // The catch logs it and the result stays false.
                    intent = cursor.getString(cursor.getColumnIndex("intent"));
                    currentStatus = cursor.getInt(cursor.getColumnIndex("shortcutPermission"));
                    Log.i("shortcutPermission", "currentStatus=" + currentStatus + " intent=" + intent);
                    // The first row whose intent text contains the package name decides, even if
                    // its status is not 16. Because contains also matches longer names, com.a
                    // matches an intent naming com.ab.
                    if (!TextUtils.isEmpty(intent) && intent.contains(pkgName)) {
                        // 16 is the only status treated as granted.
                        if (currentStatus == 16) {
                            isAllowed = true;
                        }
                        break;
                    }
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                Log.i("TEST", "e: " + e.getMessage());
            } finally {
                // Closing in finally covers both the break path and the exception path.
                cursor.close();
            }
        }
        return isAllowed;
    }

    /**
     * 通过判断是否是"enable notification"来判断是否允许访问通知权限
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            // The setting is read as a single string, and a null value gives false.
            String mEnabledNotificationListeners = Settings.Secure.getString(context.getContentResolver(),
                    "enabled_notification_listeners");
            String pkgName = context.getPackageName();
            // This is a substring test, so any entry containing the package name counts, including
            // one from a package whose name extends this one.
            return mEnabledNotificationListeners != null && mEnabledNotificationListeners.contains(pkgName);
        } catch (Exception e) {
            return false;
        }
    }
}
