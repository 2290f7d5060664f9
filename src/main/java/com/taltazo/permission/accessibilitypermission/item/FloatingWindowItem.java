/*
 * Describes the floating window row under key "2", which counts as granted when the toast
 * permission check passes for the application context.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class FloatingWindowItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.twoPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isTwoPermissionSupported();
    }

    @Override
    public final String getKey() {
        return "2";
    }

    @Override
    public final String getTitle() {
        // The title is resolved through the shell context, while isGranted uses AppContextHolder.
        // Both must return a non-null context, or these calls throw.
        return ShellContext.getInstance().getContext().getString(StringIds.twoPermissionTitle);
    }

    @Override
    public final String getSummary() {
        // No summary is given, so callers receive null.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkToastPermission(AppContextHolder.getContext());
    }
}
