/*
 * Runnable that hides the activity's progress bar, reaching it through the chrome client's
 * package-visible activity field. INVISIBLE keeps the bar's layout space.
 */
package com.taltazo.permission;

import android.view.View;

final class WebviewHideProgressRunnable implements Runnable {

    private final WebviewProgressClient chromeClient;

    WebviewHideProgressRunnable(WebviewProgressClient client) {
        this.chromeClient = client;
    }

    @Override
    public void run() {
        chromeClient.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
