/*
 * Tab-load result for WallPaperFragment. Success passes the list unchanged to showTabs, and an
 * error passes null, which showTabs treats like an empty list by showing the error view.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.melmerix.callassistant.api.WallPaperListener;
import com.melmerix.callassistant.api.domain.WallPaperTab;

import java.util.List;

final class WallPaperTabCallback implements WallPaperListener<WallPaperTab> {
    final WallPaperFragment fragment;

    WallPaperTabCallback(WallPaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<WallPaperTab> tabs) {
        this.fragment.showTabs(tabs);
    }

    @Override
    public final void onError() {
        this.fragment.showTabs(null);
    }
}
