/*
 * Retry button of the download-failed dialog. It dismisses the dialog and replays a click on the
 * activity's setButton, which re-runs whatever listener that button holds.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.DialogInterface;

final class SetWallPaperRetryDialogListener implements DialogInterface.OnClickListener {
    final SetWallPaperDialogActivity activity;

    SetWallPaperRetryDialogListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setButton.performClick();
    }
}
