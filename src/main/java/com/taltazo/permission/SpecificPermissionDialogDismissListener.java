/*
 * Button handler that only dismisses the dialog. Unlike SpecificPermissionDialogConfirmListener,
 * it neither resets the guide nor finishes the activity.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class SpecificPermissionDialogDismissListener implements View.OnClickListener {

    private final SpecificPermissionActivity activity;
    private final CommonDialog dialog;

    SpecificPermissionDialogDismissListener(SpecificPermissionActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
