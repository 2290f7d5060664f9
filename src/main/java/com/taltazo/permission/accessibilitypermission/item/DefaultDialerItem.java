/*
 * Describes the system dialing row under key "b". Its title is read from resources through the
 * shell context on each call, and its granted state comes from the system dialing check.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class DefaultDialerItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.brPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isBrPermissionSupported();
    }

    @Override
    public final String getKey() {
        // StatusBarNotificationItem also returns "b", so this key alone does not identify the row.
        return "b";
    }

    @Override
    public final String getTitle() {
        return ShellContext.getInstance().getContext().getString(StringIds.brPermissionTitle);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkSystemDialingPermission();
    }
}
