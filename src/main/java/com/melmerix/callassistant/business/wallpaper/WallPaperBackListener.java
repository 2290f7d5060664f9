/*
 * Back button of the wallpaper browse page. A click finishes WallPaperBrowseActivity and does
 * nothing else.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

final class WallPaperBackListener implements View.OnClickListener {
    final WallPaperBrowseActivity activity;

    WallPaperBackListener(WallPaperBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
