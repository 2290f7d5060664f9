/*
 * Close button of the set-wallpaper dialog: it finishes the activity with a slide-down transition.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

import com.bluliondotcn.phone_caller_show.R;

final class SetWallPaperCloseListener implements View.OnClickListener {
    final SetWallPaperDialogActivity activity;

    SetWallPaperCloseListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while a download is running, so this button cannot close the dialog
        // mid-download.
        if (this.activity.isDownloading()) {
            return;
        }
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
    }
}
