/*
 * Passes ViewPager page selections to PaperDetailActivity.switchPage and logs the new position
 * first. The scroll-state and scroll-offset callbacks are empty, so only a completed selection
 * reaches the activity.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.support.v4.view.ViewPager;

import com.privevia.assemble.log.Logger;

final class PaperPageChangeListener implements ViewPager.OnPageChangeListener {
    final PaperDetailActivity activity;

    PaperPageChangeListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        Logger.debug("setPrimaryItem onPageSelected：" + position);
        PaperDetailActivity.switchPage(this.activity, position);
    }
}
