/*
 * Shows one web page in a WebView under a title line; start() packs the URL and title into intent
 * extras, and onCreate reads them back, configures the view and loads the URL.
 */
package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltazo.permission.utils.TPBaseActivity;

public class WeviewActivity extends TPBaseActivity {
    private WebView webView;
    private TextView titleView;
    private String url;
    private String title;
    ProgressBar progressBar;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WeviewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.webviewActivity);
        url = getIntent().getStringExtra("extra_url");
        title = getIntent().getStringExtra("extra_title");
        titleView = (TextView) findViewById(ViewIds.webTitle);
        progressBar = (ProgressBar) findViewById(ViewIds.webProgress);
        webView = (WebView) findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and scales it to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Built-in zoom controls are turned on while zoom support is turned off, so the user
        // cannot zoom the page.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Both clients receive this activity; the title comes from the extra and is set before
        // loading, apart from the page itself.
        webView.setWebChromeClient(new WebviewProgressClient(this));
        webView.setWebViewClient(new WebviewClient(this));
        titleView.setText(title);
        webView.loadUrl(url);
    }
}
