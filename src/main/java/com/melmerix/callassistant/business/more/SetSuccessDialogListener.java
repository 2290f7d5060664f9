/*
 * Confirm button of the success dialog after a contact-mode save. It closes the dialog, then
 * clicks the preview video, which toggles the selection panel.
 */
package com.melmerix.callassistant.business.more;

import android.content.DialogInterface;

final class SetSuccessDialogListener implements DialogInterface.OnClickListener {
    final HeadWidgetActivity activity;

    SetSuccessDialogListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.videoView.performClick();
    }
}
