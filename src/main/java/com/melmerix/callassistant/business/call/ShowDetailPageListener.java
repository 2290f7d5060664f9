/*
 * Passes each pager selection to selectItem, which switches playback to the new page. Scroll
 * progress and scroll-state changes are ignored, so playback switches only once a page is
 * selected.
 */
package com.melmerix.callassistant.business.call;

import android.support.v4.view.ViewPager;

import com.privevia.assemble.log.Logger;

final class ShowDetailPageListener implements ViewPager.OnPageChangeListener {
    final ShowDetailActivity activity;

    ShowDetailPageListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        Logger.debug("setPrimaryItem onPageSelected：" + position);
        this.activity.selectItem(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
