/*
 * Action-button handler for the accessibility permission screen. It logs the activity's permission
 * list, finishes the activity once its permissionChecker reports every listed permission done,
 * does nothing while automatic setting is running, and otherwise calls the activity's static
 * startGuide before opening PermissionAccessibilityGuide.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class AccessibilityProcessActionListener implements View.OnClickListener {
    final AccessibilityPermissionProcessActivity activity;

    AccessibilityProcessActionListener(AccessibilityPermissionProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.e(activity.TAG, "mPermissionList = " + activity.permissionList);
        if (activity.permissionChecker.areAllPermissionsDone(activity.permissionList)) {
            activity.finish();
            return;
        }
        if (activity.autoSettingRunning) {
            return;
        }
        AccessibilityPermissionProcessActivity.startGuide(activity);
        Intent intent = new Intent(activity, PermissionAccessibilityGuide.class);
        activity.startActivity(intent);
    }
}
