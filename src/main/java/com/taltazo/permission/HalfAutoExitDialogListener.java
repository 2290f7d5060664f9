/*
 * Handles the half-auto guide's exit dialog. The left button dismisses the dialog, resets the
 * guide through BasePermissionGuide.onGuideReset, and finishes the activity. The right and close
 * buttons only dismiss the dialog and keep the guide running.
 */
package com.taltazo.permission;

import android.app.DialogFragment;

import com.taltazo.permission.widget.PermissionDialogListener;

final class HalfAutoExitDialogListener implements PermissionDialogListener {
    private final PermissionGuideHalfAutoActivity activity;

    HalfAutoExitDialogListener(PermissionGuideHalfAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(DialogFragment dialog) {
        dialog.dismiss();
        BasePermissionGuide.onGuideReset();
        activity.finish();
    }

    @Override
    public void onRightClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCloseClick(DialogFragment dialog) {
        dialog.dismiss();
    }
}
