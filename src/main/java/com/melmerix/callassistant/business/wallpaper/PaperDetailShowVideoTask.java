/*
 * A Runnable that, when run, calls showVideo on the detail activity it was built with. It carries
 * no other state.
 */
package com.melmerix.callassistant.business.wallpaper;

final class PaperDetailShowVideoTask implements Runnable {
    final PaperDetailActivity activity;

    PaperDetailShowVideoTask(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showVideo();
    }
}
