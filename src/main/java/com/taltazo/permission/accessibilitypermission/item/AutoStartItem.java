/*
 * Describes the auto-start permission row under key "3", with support and granted state read from
 * CallerShowUtils on each call and a title that the configuration can override.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class AutoStartItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.threePermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isThreePermissionSupported();
    }

    @Override
    public final String getKey() {
        return "3";
    }

    @Override
    public final String getTitle() {
        String title = ShellConfig.getInstance().getThreePermissionTitle();
        // A non-empty configured title wins. A null or empty one falls back to the bundled string
        // resource.
        return TextUtils.isEmpty(title) ? AppContextHolder.getContext().getString(StringIds.threePermissionTitle) : title;
    }

    @Override
    public final String getSummary() {
        // This row has no summary, so callers must handle null.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkAutobootPermission();
    }
}
