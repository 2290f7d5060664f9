/*
 * Routes a tap on the header back control to the activity's onBackPressed, so it gets the same
 * all-done check and exit dialog as the system back key.
 */
package com.taltazo.permission.accessibilitypermission;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final AccessibilityPermissionProcessFateActivity activity;

    BackClickListener(AccessibilityPermissionProcessFateActivity accessibilityPermissionProcessFateActivity) {
        activity = accessibilityPermissionProcessFateActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
