/*
 * Describes the notification-access row under key "6", which counts as granted when the dial
 * notification check passes for the application context. It has no summary.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class NotificationAccessItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.sixthPermission;
    }

    @Override
    public final boolean isSupported() {
         return CallerShowUtils.isSixthPermissionSupported();
    }

    @Override
    public final String getKey() {
        return "6";
    }

    @Override
    public final String getTitle() {
        // Unlike some other rows, the title always comes from the resource, with no configured
        // override.
        return ShellContext.getInstance().getContext().getString(StringIds.sixthPermissionTitle);
    }

    @Override
    public final String getSummary() {
        // Callers must handle this null summary.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkDialNotiPermission(AppContextHolder.getContext());
    }
}
