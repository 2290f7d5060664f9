/*
 * Describes the row under key "5" for code qPermission, which counts as granted when the call
 * ringtone check passes. Support is tested against the shell context. The title and the summary
 * are built the same way from one configured title.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class WriteSettingsItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.qPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isQPermissionSupported(ShellContext.getInstance().getContext());
    }

    @Override
    public final String getKey() {
        return "5";
    }

    @Override
    public final String getTitle() {
        String title = ShellConfig.getInstance().getQPermissionTitle();
        // A non-empty configured title wins. Otherwise the string resource is used.
        return TextUtils.isEmpty(title) ? ShellContext.getInstance().getContext().getString(StringIds.qPermissionTitle) : title;
    }

    @Override
    public final String getSummary() {
        // This reads the configured title rather than a summary, so getSummary and getTitle return
        // the same text in every case.
        String title = ShellConfig.getInstance().getQPermissionTitle();
        return TextUtils.isEmpty(title) ? ShellContext.getInstance().getContext().getString(StringIds.qPermissionTitle) : title;
    }

    @Override
    public final boolean isGranted() {
        // The ringtone check is given the application context from AppContextHolder, not the shell
        // context used above.
        return CallerShowUtils.checkCallRingtonePermission(AppContextHolder.getContext());
    }
}
