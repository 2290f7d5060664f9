package com.melmerix.callassistant.business.wallpaper;

/**
 * Posted task; when it runs it selects the activity's first page.
 */
final class PaperDetailInitialPageTask implements Runnable {
    final PaperDetailActivity activity;

    PaperDetailInitialPageTask(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaperDetailActivity.selectInitialPage(this.activity);
    }
}
