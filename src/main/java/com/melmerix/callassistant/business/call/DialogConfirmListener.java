/*
 * Confirm button of a dialog in the set-show activity. It dismisses the dialog first, then calls
 * performClick on setButton, which runs that button's click handler as if the user had tapped it.
 */
package com.melmerix.callassistant.business.call;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final SetCallerShowDialogActivity activity;

    DialogConfirmListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.setButton.performClick();
    }
}
