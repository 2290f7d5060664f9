/*
 * Chrome client that copies page load progress into the activity's progress bar. The bar is shown
 * while progress is below 100 and hidden one second after it reaches 100.
 */
package com.taltazo.permission;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebviewProgressClient extends WebChromeClient {

    final WeviewActivity activity;

    WebviewProgressClient(WeviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            // A Handler created with no arguments binds to the calling thread's looper. Each
            // report of 100 posts its own delayed hide of 1000 ms.
            final Handler handler = new Handler();
            handler.postDelayed(new WebviewHideProgressRunnable(this), 1000L);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
