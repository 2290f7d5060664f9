/*
 * Bridges the layout manager's page events to WallPaperBrowseActivity. A selection updates
 * currentPosition and currentItem and redraws through showPage; a release stops the player of the
 * page that is leaving.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;

final class WallPaperPagerCallback implements OnViewPagerListener {
    final WallPaperBrowseActivity activity;

    WallPaperPagerCallback(WallPaperBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitComplete() {
        Logger.debug("onInitComplete");
        // The first selection uses the index found in onCreate and is never reported as the
        // bottom.
        onPageSelected(this.activity.currentPosition, false);
    }

    @Override
    public final void onPageRelease(boolean isNext, int position) {
        Logger.debug("onInitComplete isNext:" + isNext + ",position:" + position);
        // 释放滑出页面上的播放器
        if (isNext) {
            this.activity.releaseVideoAt(0);
            return;
        }
        this.activity.releaseVideoAt(1);
    }

    @Override
    public final void onPageSelected(int position, boolean isBottom) {
        this.activity.currentPosition = position;
        Logger.debug("onInitComplete position:" + position + ",isBottom:" + isBottom);
        // Position indexes the adapter data, so it must lie within the list. Opening at item 2
        // sets currentItem to the data's third entry.
        this.activity.currentItem = this.activity.adapter.getData().get(position);
        this.activity.showPage(this.activity.currentItem);
        if (isBottom) {
            ToastUtil.show("到底了");
        }
    }
}
