package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

/**
 * Start button; the work is done in the activity's startSetWallpaper.
 */
final class SetWallPaperStartListener implements View.OnClickListener {
    final SetWallPaperDialogActivity activity;

    SetWallPaperStartListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetWallPaperDialogActivity.startSetWallpaper(this.activity);
    }
}
