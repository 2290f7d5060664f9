package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Auto start (autoboot_permission). Offered wherever the device's strategy lists it.
 */
public final class AutoBootPermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.autoBootPermission;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getKey() {
        return "3";
    }

    @Override
    public final String getTitle() {
        return AppContextHolder.getContext().getString(StringIds.autobootText);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkAutobootPermission();
    }
}
