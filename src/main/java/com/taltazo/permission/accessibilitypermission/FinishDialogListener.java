/*
 * Handles the three buttons of a permission dialog shown by the process activity. Every button
 * dismisses the dialog, but only the left one also finishes the activity, so the right and close
 * buttons leave the user on the same screen.
 */
package com.taltazo.permission.accessibilitypermission;

import android.app.DialogFragment;

import com.taltazo.permission.widget.PermissionDialogListener;

final class FinishDialogListener implements PermissionDialogListener {
    final AccessibilityPermissionProcessFateActivity activity;

    FinishDialogListener(AccessibilityPermissionProcessFateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        // The dialog is dismissed first and the activity is then finished.
        activity.finish();
    }

    @Override
    public final void onRightClick(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onCloseClick(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
