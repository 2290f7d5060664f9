/*
 * Handles the three buttons of a permission dialog shown by the half-auto guide activity by
 * reading and writing that activity's package-visible fields. The left and close buttons take the
 * same path: they set autoSettingSuccess, mark the selected row as open, and clear
 * returnedFromSettings. The right button clears autoSettingSuccess and passes the selected
 * permission to setHalfAutoDone. It then opens the settings for the permission at enabledIndex and
 * highlights its row, and it may finish the activity once all permissions are granted. Every
 * handler dismisses with state loss allowed.
 */
package com.taltazo.permission;

import android.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;

import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.widget.PermissionDialogListener;

final class HalfAutoDialogListener implements PermissionDialogListener {
    private final PermissionGuideHalfAutoActivity activity;

    HalfAutoDialogListener(PermissionGuideHalfAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(DialogFragment dialog) {
        // Setting this flag lets row taps through again, because HalfAutoItemClickListener drops
        // taps while the flag is false.
        activity.autoSettingSuccess = true;
        // Bounds check against itemViews, so a negative or too-large index skips the row update
        // instead of throwing.
        if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.itemViews.size()) {
            activity.itemViews.get(activity.selectedIndex).showOpen();
        }
        // dismissAllowingStateLoss avoids an IllegalStateException when the dialog is dismissed
        // after the activity has saved its state.
        dialog.dismissAllowingStateLoss();
        activity.returnedFromSettings = false;
    }

    @Override
    public void onRightClick(DialogFragment dialog) {
        // While this stays false, HalfAutoItemClickListener ignores taps on guide rows.
        activity.autoSettingSuccess = false;
        Log.i("PermissionGuideHalfAutoAct", "papapa --- mSelectedIndex" + activity.selectedIndex + "    mEnabledIndex=" + activity.enabledIndex + "  mPermissionSize=" + activity.permissionCount + "  mEnabledIndex=" + activity.enabledIndex);
        // The upper bound here is permissionCount rather than itemViews.size(), because the index
        // is used on permissionList.
        if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.permissionCount) {
            // The refresh happens before enabledIndex is read by the check below.
            activity.refreshPermissionState();
            CallerShowUtils.setHalfAutoDone(activity.permissionList.get(activity.selectedIndex));
        }
        Log.i("PermissionGuideHalfAutoAct", "papapa mEnabledIndex=" + activity.enabledIndex + "  mPermissionSize=" + activity.permissionCount + "  mEnabledIndex=" + activity.enabledIndex);
        // The settings page opens and the row is highlighted only when enabledIndex is in
        // 0..permissionCount-1. For example, with 3 permissions an enabledIndex of 3 skips both
        // steps.
        if (activity.enabledIndex < activity.permissionCount && activity.enabledIndex >= 0) {
            activity.openPermissionSetting();
            activity.scheduleItemHighlight(activity.itemViews.get(activity.enabledIndex));
        }
        // Once everything is granted, the activity finishes if the auto_setting_success preference
        // is null or empty. Otherwise it finishes only when the clicked row is the last one: with
        // 4 rows, clickIndex 3 finishes and clickIndex 2 does not.
        if (activity.allPermissionsGranted()) {
            if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))) {
                activity.finish();
            } else if (activity.clickIndex + 1 == activity.itemViews.size()) {
                activity.finish();
            }
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCloseClick(DialogFragment dialog) {
        // Same path as onLeftClick: re-enable row taps, show the selected row as open, and clear
        // returnedFromSettings.
        activity.autoSettingSuccess = true;
        if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.itemViews.size()) {
            activity.itemViews.get(activity.selectedIndex).showOpen();
        }
        dialog.dismissAllowingStateLoss();
        activity.returnedFromSettings = false;
    }
}
