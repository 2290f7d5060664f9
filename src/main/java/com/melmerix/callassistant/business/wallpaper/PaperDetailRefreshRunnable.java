package com.melmerix.callassistant.business.wallpaper;

/**
 * Posted task; when it runs it calls showVideo on the activity.
 */
final class PaperDetailRefreshRunnable implements Runnable {
    final PaperDetailActivity activity;

    PaperDetailRefreshRunnable(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showVideo();
    }
}
