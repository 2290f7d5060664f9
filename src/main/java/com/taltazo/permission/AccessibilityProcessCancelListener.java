/*
 * Click handler for a cancel button of AccessibilityPermissionProcessActivity: it dismisses the
 * given dialog, then finishes the activity.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.permission.utils.DeviceUtil;

final class AccessibilityProcessCancelListener implements View.OnClickListener {
    final AccessibilityPermissionProcessActivity activity;
    final CommonDialog dialog;

    AccessibilityProcessCancelListener(AccessibilityPermissionProcessActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DeviceUtil.isRomV8();
        // The dialog is dismissed before finish() so it is not left showing over a closing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
