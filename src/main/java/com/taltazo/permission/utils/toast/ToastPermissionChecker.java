package com.taltazo.permission.utils.toast;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Whether the app may draw over other apps (the floating-window, "toast" permission).
 */
public final class ToastPermissionChecker {

    /**
     * From API 23 the system setting; below it the SYSTEM_ALERT_WINDOW app-op (24), read through a
     * hidden method, which throws where the ROM lacks it.
     */
    public static boolean check(Context context) throws Exception {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
        return (Integer) checkOp.invoke(appOps, 24, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
