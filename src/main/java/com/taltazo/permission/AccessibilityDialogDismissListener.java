/*
 * Click handler that only dismisses the dialog it was built with. The owning activity stays open.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class AccessibilityDialogDismissListener implements View.OnClickListener {
    private final AccessibilityPermissionProcessActivity activity;
    private final CommonDialog dialog;

    /**
     * Both arguments are stored as given. A null dialog would make onClick throw a
     * NullPointerException when the view is tapped.
     */
    AccessibilityDialogDismissListener(AccessibilityPermissionProcessActivity activity,
                                       CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
