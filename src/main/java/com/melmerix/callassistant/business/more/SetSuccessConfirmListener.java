/*
 * Confirm button of the success dialog after a default-mode save. It closes the dialog, then
 * clicks the preview video, which toggles the selection panel.
 */
package com.melmerix.callassistant.business.more;

import android.content.DialogInterface;

final class SetSuccessConfirmListener implements DialogInterface.OnClickListener {
    final HeadWidgetActivity activity;

    SetSuccessConfirmListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.videoView.performClick();
    }
}
