/*
 * Mirrors page-load progress into the ProgressWebView's bar. Each update sets the bar's value, and
 * any value other than 100 makes the bar visible. Reaching 100 posts HideProgressRunnable with a
 * one-second delay, so the full bar stays on screen briefly before it disappears.
 */
package com.privevia.assemble.webview;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	final ProgressWebView webView;

	ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {// 载入进度改变而触发
		super.onProgressChanged(view, progress);

		webView.progressBar.setProgress(progress);

		if (progress == 100) {
			Handler handler = new Handler();
			handler.postDelayed(new HideProgressRunnable(this), 1000);
		} else {
			webView.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
