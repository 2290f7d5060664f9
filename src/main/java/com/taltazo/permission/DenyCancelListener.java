/*
 * Cancel listener tied to a PermissionDenyActivity; its onCancel body is empty, so cancelling a
 * dialog runs no code here.
 */
package com.taltazo.permission;

import android.content.DialogInterface;

final class DenyCancelListener implements DialogInterface.OnCancelListener {
    final PermissionDenyActivity activity;

    DenyCancelListener(PermissionDenyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
