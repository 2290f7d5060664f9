package com.melmerix.callassistant.business.wallpaper;

/**
 * Posted task; when it runs it calls the activity's runDelayedTask.
 */
final class PaperDetailRunnable implements Runnable {
    final PaperDetailActivity activity;

    PaperDetailRunnable(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runDelayedTask();
    }
}
