/*
 * A variant of the background protection row that reports granted from the protection lock check
 * instead of the protection permission check.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class BackgroundProtectionSwitchItem implements PermissionItem {
    @Override
    public final int getCode() {
        // It shares its code and key "o" with BackgroundProtectionItem, so a lookup by either
        // value alone cannot tell the two rows apart.
        return ViewIds.backgroundProtection;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isBackgroundProtectionSwitchSupported();
    }

    @Override
    public final String getKey() {
        return "o";
    }

    @Override
    public final String getTitle() {
        return "开启后台保护权限";
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkBackgroundProtectLock();
    }
}
