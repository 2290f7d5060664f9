/*
 * Keeps the browse activity's current page in step with a vertical pager. On init it selects the
 * index the activity already holds, on each selection it stores the index and item and binds that
 * page, and on release it stops the video of the page leaving the screen.
 */
package com.melmerix.callassistant.business.call;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;

final class CallerShowBrowseListener implements OnViewPagerListener {
    final CallerShowBrowseActivity activity;

    CallerShowBrowseListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitComplete() {
        Logger.debug("onInitComplete");
        // Replays a selection for the stored index so the starting page gets bound once the layout
        // is ready; false keeps the bottom toast from showing.
        this.onPageSelected(this.activity.currentIndex, false);
    }

    @Override
    public final void onPageRelease(boolean isNext, int position) {
        Logger.debug("onInitComplete isNext:" + isNext + ",position:" + position);
        // The released page is the first attached child when moving on to the next page, else the
        // second.
        CallerShowBrowseActivity.stopVideo(this.activity, isNext ? 0 : 1);
    }

    @Override
    public final void onPageSelected(int position, boolean isBottom) {
        this.activity.currentIndex = position;
        Logger.debug("onInitComplete position:" + position + ",isBottom:" + isBottom);
        // currentCallShow is read later by the like and permission handlers, so it has to be
        // replaced here before any of them fire for the new page.
        this.activity.currentCallShow = this.activity.adapter.getData().get(position);
        CallerShowBrowseActivity.bindPage(this.activity, this.activity.currentCallShow);
        if (isBottom) {
            ToastUtil.show("到底了");
        }

    }
}
