/*
 * Click handler that moves the user from a dialog to the accessibility guide screen. It has the
 * owning activity prepare the guide, launches PermissionAccessibilityGuide, and then closes the
 * dialog.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.permission.utils.DeviceUtil;

final class AccessibilityGuideClickListener implements View.OnClickListener {

    private final AccessibilityPermissionProcessActivity activity;
    private final CommonDialog dialog;

    AccessibilityGuideClickListener(AccessibilityPermissionProcessActivity activity,
                                    CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DeviceUtil.isRomV8();
        // Preparation runs before startActivity, so it finishes before the guide screen is
        // launched.
        AccessibilityPermissionProcessActivity.prepareGuide(this.activity);
        Intent intent = new Intent(activity, PermissionAccessibilityGuide.class);
        activity.startActivity(intent);
        // The dialog is closed last, after the launch intent has been handed to the activity.
        dialog.dismiss();
    }
}
