/*
 * A repeating task that, on each run, posts a ScrollNextRunnable to the banner pager's handler, so
 * the page change runs on the thread that owns that handler.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

import com.privevia.assemble.task.RepeatTask;

final class AutoScrollTask extends RepeatTask {

	final BannerViewPager pager;

	AutoScrollTask(BannerViewPager pager) {
		this.pager = pager;
	}

	@Override
	protected final void onExecute() {
		pager.handler.post(new ScrollNextRunnable(this));
	}

}
