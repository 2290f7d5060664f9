/*
 * Describes the status bar notification row. Its title is a resource formatted with the app label,
 * and a non-empty configured summary replaces that formatted text.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class StatusBarNotificationItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.bStatus;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isBStatusSupported();
    }

    @Override
    public final String getKey() {
        // DefaultDialerItem also returns key "b".
        return "b";
    }

    @Override
    public final String getTitle() {
        return StringUtils.formatWithAppLabel(StringIds.bStatusTitle);
    }

    @Override
    public final String getSummary() {
        String summary = ShellConfig.getInstance().getBStatusSummary();
        return TextUtils.isEmpty(summary) ? StringUtils.formatWithAppLabel(StringIds.bStatusTitle) : summary;
    }

    @Override
    public final boolean isGranted() {
        // NotificationItem uses this same notification check, so both rows agree on granted state.
        return CallerShowUtils.checkAllowNotiPermission();
    }
}
