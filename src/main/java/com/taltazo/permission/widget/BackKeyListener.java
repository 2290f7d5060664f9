package com.taltazo.permission.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

final
class BackKeyListener implements DialogInterface.OnKeyListener {
    final PermissionDialogFragment owner;

    BackKeyListener(PermissionDialogFragment permissionDialogFragment) {
        this.owner = permissionDialogFragment;
    }

    // Consumes the back key so it cannot dismiss the dialog.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Both down and up events are consumed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
