/*
 * Hides the web view's progress bar by setting it to GONE; ProgressChromeClient posts it one
 * second after loading reaches 100 percent.
 */
package com.privevia.assemble.webview;

import android.view.View;

final class HideProgressRunnable implements Runnable {

	final ProgressChromeClient chromeClient;

	HideProgressRunnable(ProgressChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}



	@Override
	public final void run() {
		chromeClient.webView.progressBar.setVisibility(View.GONE);
	}
}
