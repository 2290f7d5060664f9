/*
 * Describes the background pop-up row under key "i". Its support check needs the shell context,
 * and its granted state comes from the back-show check. Both the title and the summary prefer
 * configured text and fall back to a resource.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class BackgroundPopupItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.iPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isIPermissionSupported(ShellContext.getInstance().getContext());
    }

    @Override
    public final String getKey() {
        return "i";
    }

    @Override
    public final String getTitle() {
        String title = ShellConfig.getInstance().getIPermissionTitle();
        return TextUtils.isEmpty(title) ? AppContextHolder.getContext().getString(StringIds.iPermissionTitle) : title;
    }

    @Override
    public final String getSummary() {
        String summary = ShellConfig.getInstance().getIPermissionSummary();
        // An empty configured summary falls back to the same title resource that getTitle uses,
        // not to a separate summary string.
        return TextUtils.isEmpty(summary) ? AppContextHolder.getContext().getString(StringIds.iPermissionTitle) : summary;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkBackShowPermission();
    }
}
