/*
 * Confirm-button handler for the specific-permission screen's dialog. It dismisses the dialog,
 * resets the guide through BasePermissionGuide.onGuideReset, and finishes the activity, the same
 * steps as the half-auto exit dialog's left button.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class SpecificPermissionDialogConfirmListener implements View.OnClickListener {

    private final SpecificPermissionActivity activity;
    private final CommonDialog dialog;

    SpecificPermissionDialogConfirmListener(SpecificPermissionActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        BasePermissionGuide.onGuideReset();
        activity.finish();
    }
}
