package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Showing on the lock screen (show_in_lockscreen_permission). Offered wherever the device's strategy lists it.
 */
public final class LockScreenPermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.lockScreenPermission;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getKey() {
        return "h";
    }

    @Override
    public final String getTitle() {
        return AppContextHolder.getContext().getString(StringIds.showInLockscreenText);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkLockScreenPermission();
    }
}
