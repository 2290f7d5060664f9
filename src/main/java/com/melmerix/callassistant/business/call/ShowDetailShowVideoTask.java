/*
 * Runnable that showVideo posts for itself every 500 ms until the selected page's view holder is
 * available.
 */
package com.melmerix.callassistant.business.call;

final class ShowDetailShowVideoTask implements Runnable {
    final ShowDetailActivity activity;

    ShowDetailShowVideoTask(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showVideo();
    }
}
