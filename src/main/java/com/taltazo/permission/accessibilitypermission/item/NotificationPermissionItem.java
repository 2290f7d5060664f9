package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Allowing the app's notifications (allow_noti_permission). Offered wherever the device's strategy lists it.
 */
public final class NotificationPermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.notificationPermission;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getKey() {
        return "m";
    }

    @Override
    public final String getTitle() {
        return AppContextHolder.getContext().getString(StringIds.allowNotiTextVariant);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkAllowNotiPermission();
    }
}
