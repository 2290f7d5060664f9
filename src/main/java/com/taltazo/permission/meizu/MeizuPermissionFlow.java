package com.taltazo.permission.meizu;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.accessibility2.AccessibilityNodeUtil;
import com.taltazo.permission.huawei.PermissionMarks;
import com.taltazo.permission.progress.FinishEvents;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Walks Meizu's security app through one permission step for the accessibility flow. On each
 * event it taps the next entry of the step's path once the page shows it; when the path is done
 * it marks the permission done and goes back. From 5.2 (SEC_5_2) the app's pages list the apps
 * of each permission, so a path ends on the app's row; before, the app's own page (AppSecActivity)
 * lists its permissions, and a path ends on "允许". The paths' texts, and this reading of the
 * pages, are chosen ones.
 */
public final class MeizuPermissionFlow {
    private int step;

    public MeizuPermissionFlow(Context context) {
    }

    public void resetSteps() {
        step = 0;
    }

    public void handleToast(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        walk(version, root, service, "toast_permission", "悬浮窗");
    }

    public void handleAutoboot(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        walk(version, root, service, "autoboot_permission", "自启动");
    }

    public void handleCallRingtone(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        walk(version, root, service, "call_ringtone_permission", "修改系统设置");
    }

    /**
     * The notification-listener page of the system settings, the same on every version: the
     * app's row, then the system's "允许".
     */
    public void handleDialNoti(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        step = walk(step, root, service, "dial_noti_permission", PermissionMarks.getTargetText(), "允许");
    }

    public void handleLockScreenShow(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        walk(version, root, service, "show_in_lockscreen_permission", "锁屏显示");
    }

    /**
     * From 5.2 the background-running page (SmartBGActivity) lists the apps; before, the app's
     * page has its background entry.
     */
    public void handleBackgroundProtect(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service) {
        if (version == MeizuPermissionStrategyBase.VERSION.SEC_5_2) {
            step = walk(step, root, service, "background_protect_permission_lock", PermissionMarks.getTargetText());
        } else {
            step = walk(step, root, service, "background_protect_permission_lock", "后台管理", "允许后台运行");
        }
    }

    private void walk(MeizuPermissionStrategyBase.VERSION version, AccessibilityNodeInfo root, AccessibilityService service, String key, String permission) {
        if (version == MeizuPermissionStrategyBase.VERSION.SEC_5_2) {
            step = walk(step, root, service, key, permission, PermissionMarks.getTargetText());
        } else {
            step = walk(step, root, service, key, permission, "允许");
        }
    }

    /**
     * Taps path[step] when the page shows it and gives the next step; past the last entry the
     * permission is marked done (as the other makers' flows mark it) and the page left.
     */
    static int walk(int step, AccessibilityNodeInfo root, AccessibilityService service, String key, String... path) {
        if (step >= path.length || !AccessibilityNodeUtil.textExists(root, path[step])) {
            return step;
        }
        AccessibilityNodeUtil.clickByText(root, path[step]);
        if (step + 1 == path.length) {
            PermissionPrefs.setBooleanValue("done_setted_" + key, true);
            FinishEvents.sendFinishEvent(key);
            CallerShowUtils.setHalfAutoDone(key);
            AccessibilityNodeUtil.performBack(service);
        }
        return step + 1;
    }
}
