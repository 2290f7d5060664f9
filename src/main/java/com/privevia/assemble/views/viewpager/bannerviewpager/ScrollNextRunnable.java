/*
 * Moves the pager held by its AutoScrollTask to the item after the current one; it runs on the
 * pager's handler, which AutoScrollTask posts it to.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

final class ScrollNextRunnable implements Runnable {

	final AutoScrollTask task;

	ScrollNextRunnable(AutoScrollTask task) {
		this.task = task;
	}



	@Override
	public final void run() {
		int currentItem = task.pager.getCurrentItem();
		task.pager.setCurrentItem(currentItem + 1);
	}

}
