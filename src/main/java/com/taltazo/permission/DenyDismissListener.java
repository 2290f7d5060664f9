/*
 * Finishes the PermissionDenyActivity whenever its dialog is dismissed, whether by a button, by
 * cancelling or from code.
 */
package com.taltazo.permission;

import android.content.DialogInterface;

final class DenyDismissListener implements DialogInterface.OnDismissListener {
    final PermissionDenyActivity activity;

    DenyDismissListener(PermissionDenyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
