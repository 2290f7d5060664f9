/*
 * Reports whether the app holds a runtime permission: below API 23 every permission counts as
 * granted, and otherwise the check runs against the context that ShellContext supplies.
 */
package com.taltazo.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.taltazo.permission.context.ShellContext;

public final class PermissionCheckUtils {

    public static boolean isGranted(String perm) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            Context context = ShellContext.getInstance().getContext();
            // Only PERMISSION_GRANTED (0) gives true, because the denied results are negative.
            return queryPermission(context, perm) == 0;
        }
    }

    private static int queryPermission(Context context, String perm) {
        int result;
        try {
            result = PermissionChecker.checkSelfPermission(context, perm);
        } catch (RuntimeException checkSelfPermissionException) {
            // A check that throws counts as PERMISSION_DENIED, so isGranted returns false instead
            // of letting the exception out.
            result = PackageManager.PERMISSION_DENIED;
        }
        return result;
    }
}
