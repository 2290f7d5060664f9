package com.taltazo.permission.huawei;

import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.progress.FinishEvents;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * What the accessibility flows look for and record on the makers' pages.
 */
public final class PermissionMarks {

    /**
     * The floating-window switch was turned on for the app: marks the step done and tells the
     * guide screen.
     */
    public static void markToastPermission() {
        PermissionPrefs.setBooleanValue("done_setted_toast_permission", true);
        CallerShowUtils.setToastPermissionDone();
        FinishEvents.sendFinishEvent("toast_permission");
    }

    /**
     * The app's row on a maker's list: its label.
     */
    public static String getTargetText() {
        return ShellConfig.getInstance().getLabel();
    }

    /**
     * A permission the service turned on: done for the checks of both flows ("done_setted_" and
     * the half-auto flag), and reported to the guide screen.
     */
    public static void markDone(String permission) {
        PermissionPrefs.setBooleanValue("done_setted_" + permission, true);
        CallerShowUtils.setHalfAutoDone(permission);
        FinishEvents.sendFinishEvent(permission);
    }
}
