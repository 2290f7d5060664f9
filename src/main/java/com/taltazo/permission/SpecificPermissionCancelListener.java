/*
 * Cancel listener for a dialog on the specific-permission screen. onCancel has an empty body, so
 * cancelling does nothing beyond the dialog closing itself.
 */
package com.taltazo.permission;

import android.content.DialogInterface;

final class SpecificPermissionCancelListener implements DialogInterface.OnCancelListener {

    private final SpecificPermissionActivity activity;

    SpecificPermissionCancelListener(SpecificPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
