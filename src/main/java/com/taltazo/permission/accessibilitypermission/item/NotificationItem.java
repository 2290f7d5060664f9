/*
 * Describes the notification row under key "m", which counts as granted when the
 * allow-notification check passes. Its title comes from a resource, and it has no summary.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class NotificationItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.mPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isMPermissionSupported();
    }

    @Override
    public final String getKey() {
        return "m";
    }

    @Override
    public final String getTitle() {
         return ShellContext.getInstance().getContext().getString(StringIds.mPermissionTitle);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        // StatusBarNotificationItem uses this same check, so both rows report the same granted
        // state.
        return CallerShowUtils.checkAllowNotiPermission();
    }
}
