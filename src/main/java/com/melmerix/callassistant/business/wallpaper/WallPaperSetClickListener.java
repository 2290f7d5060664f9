/*
 * Set button of a browse page. A click calls requestSetWallPaper, which asks for storage
 * permission before opening the set dialog.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

final class WallPaperSetClickListener implements View.OnClickListener {
    final WallPaperBrowseActivity activity;

    WallPaperSetClickListener(WallPaperBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.requestSetWallPaper();
    }
}
