/*
 * Describes the lock-screen row under key "h". Support is checked against the shell context, and
 * granted state comes from the lock-screen check.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class LockScreenItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.hPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isHPermissionSupported(ShellContext.getInstance().getContext());
    }

    @Override
    public final String getKey() {
        return "h";
    }

    @Override
    public final String getTitle() {
        // The title always comes from the resource and has no configured override.
        return ShellContext.getInstance().getContext().getString(StringIds.hPermissionTitle);
    }

    @Override
    public final String getSummary() {
        String summary = ShellConfig.getInstance().getHPermissionSummary();
        // An empty configured summary falls back to the same title resource, so in that case
        // getTitle and getSummary return the same text.
        return TextUtils.isEmpty(summary) ? ShellContext.getInstance().getContext().getString(StringIds.hPermissionTitle) : summary;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkLockScreenPermission();
    }
}
