/*
 * Retry click on the error view. It starts a new tab load through the fragment's loadWallpapers,
 * whose result returns to showTabs.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

final class WallPaperRetryListener implements View.OnClickListener {
    final WallPaperFragment fragment;

    WallPaperRetryListener(WallPaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadWallpapers();
    }
}
