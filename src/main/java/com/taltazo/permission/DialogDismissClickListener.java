/*
 * Click handler that dismisses its CommonDialog; the PermissionGuideActivity it also stores is not
 * touched by onClick, so the activity stays open.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class DialogDismissClickListener implements View.OnClickListener {
        final CommonDialog dialog;
        final PermissionGuideActivity activity;

        DialogDismissClickListener(PermissionGuideActivity permissionGuideActivity, CommonDialog dialog) {
            this.activity = permissionGuideActivity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            this.dialog.dismiss();
        }
    }
