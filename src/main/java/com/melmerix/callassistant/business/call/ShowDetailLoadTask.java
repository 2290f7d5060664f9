/*
 * Runnable that onCreate posts with a 200 ms delay; it calls locateInitialItem to choose and start
 * the first page.
 */
package com.melmerix.callassistant.business.call;

final class ShowDetailLoadTask implements Runnable {
    final ShowDetailActivity activity;

    ShowDetailLoadTask(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.locateInitialItem();
    }
}
