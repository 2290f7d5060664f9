/*
 * Decides how link navigation is handled. The string-URL callback loads http and https links in
 * the same web view and hands any other scheme to the system as a browsable VIEW intent. The
 * request-based callback defers to WebViewClient.
 */
package com.privevia.assemble.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privevia.assemble.log.Logger;

final class ProgressWebViewClient extends WebViewClient {

	final ProgressWebView webView;

	ProgressWebViewClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return super.shouldOverrideUrlLoading(view, request);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.debug("shouldOverrideUrlLoading url:" + url);
		try {
			if (url.startsWith("http:") || url.startsWith("https:")) {
				view.loadUrl(url);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// With no component or selector set, the system picks the target from browsable
				// activities that can handle the URI.
				intent.setComponent(null);
				intent.setSelector(null);
				webView.context.startActivity(intent);
			}
			// True tells the WebView the URL was handled here; if the URL is null or starting an
			// activity throws, false lets the WebView load it itself.
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
