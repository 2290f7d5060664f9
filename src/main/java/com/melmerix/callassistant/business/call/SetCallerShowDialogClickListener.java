/*
 * Dialog button handler that dismisses the dialog and then finishes the dialog activity that owns
 * it, so the dialog window closes before the activity goes away.
 */
package com.melmerix.callassistant.business.call;

import android.content.DialogInterface;

final class SetCallerShowDialogClickListener implements DialogInterface.OnClickListener {
    final SetCallerShowDialogActivity activity;

    SetCallerShowDialogClickListener(SetCallerShowDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
