/*
 * Describes the desktop shortcut row under key "7", which counts as granted when the
 * install-shortcut check passes.
 */
package com.taltazo.permission.accessibilitypermission.item;

import android.text.TextUtils;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class DesktopShortcutItem implements PermissionItem
{
    @Override
    public final int getCode() {
        return ViewIds.desktopShortcut;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isDesktopShortcutSupported();
    }

    @Override
    public final String getKey() {
        return "7";
    }

    @Override
    public final String getTitle() {
        String title = ShellConfig.getInstance().getDesktopShortcutTitle();
        // A null or empty configured title falls back to a fixed literal rather than a string
        // resource.
        if(TextUtils.isEmpty(title)){
            return "创建桌面快捷方式";
        }
        return title;
    }

    @Override
    public final String getSummary() {
        // No summary is given, so callers receive null.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkInstallShortCut();
    }
}
