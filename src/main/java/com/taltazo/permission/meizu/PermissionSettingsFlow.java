package com.taltazo.permission.meizu;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.huawei.PermissionMarks;

/**
 * Walks the permission page of Meizu's security app (PermissionMainActivity) through the
 * shortcut step for the accessibility flow: the shortcut permission, then the app's row (texts
 * chosen as in MeizuPermissionFlow).
 */
public final class PermissionSettingsFlow {
    private int step;

    public void handleShortcut(AccessibilityNodeInfo root, AccessibilityService service) {
        step = MeizuPermissionFlow.walk(step, root, service, "install_short_cut", "桌面快捷方式", PermissionMarks.getTargetText());
    }
}
