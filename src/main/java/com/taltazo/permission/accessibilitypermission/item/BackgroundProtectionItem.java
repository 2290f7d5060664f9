/*
 * Describes the background protection row, with a fixed title and no summary. Support and granted
 * state are read from CallerShowUtils on every call.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class BackgroundProtectionItem implements PermissionItem {
    @Override
    public final int getCode() {
        // This row shares its view code and its key "o" with BackgroundProtectionSwitchItem. Only
        // the support check, the granted check and the title differ.
        return ViewIds.backgroundProtection;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isBackgroundProtectionSupported();
    }

    @Override
    public final String getKey() {
        return "o";
    }

    @Override
    public final String getTitle() {
        return "后台保护";
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkBackgroundProtectPermission();
    }
}
