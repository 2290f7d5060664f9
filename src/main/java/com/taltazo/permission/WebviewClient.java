/*
 * WebViewClient subclass for the web view screen. It keeps the activity reference, and its URL
 * override check does nothing but call the default WebViewClient implementation.
 */
package com.taltazo.permission;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebviewClient extends WebViewClient {

    private final WeviewActivity activity;

    WebviewClient(WeviewActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
