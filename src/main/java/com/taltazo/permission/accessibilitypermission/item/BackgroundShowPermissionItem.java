package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Showing screens from the background (back_show_permission). Offered wherever the device's strategy lists it.
 */
public final class BackgroundShowPermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.backgroundShowPermission;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getKey() {
        return "i";
    }

    @Override
    public final String getTitle() {
        return AppContextHolder.getContext().getString(StringIds.backShowText);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkBackShowPermission();
    }
}
