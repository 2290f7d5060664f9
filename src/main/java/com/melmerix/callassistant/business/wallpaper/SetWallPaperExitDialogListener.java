/*
 * Dialog button handler that dismisses the clicked dialog and then finishes the set-wallpaper
 * activity. Every button behaves the same, since `which` is not read.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.DialogInterface;

final class SetWallPaperExitDialogListener implements DialogInterface.OnClickListener {
    final SetWallPaperDialogActivity activity;

    SetWallPaperExitDialogListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
