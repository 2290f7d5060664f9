/*
 * Shows a web page in a ProgressWebView with a toolbar title, both taken from the starting Intent.
 * Callers go through open(), which writes the extras that onCreate reads back. The BaseActivity
 * toolbar setup supplies a back icon that finishes the page.
 */
package com.privevia.assemble.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privevia.assemble.LayoutIds;
import com.privevia.assemble.ResourceIds;
import com.privevia.assemble.webview.ProgressWebView;

/**
 * 网页 Activity
 */
public class H5WebviewActivity extends BaseActivity {

    private ProgressWebView webView;

    private String url, title;


    /**
     * 打开网页
     *
     * @param context
     * @param web_url
     * @param title
     */
    public static void open(Context context, String web_url, String title) {
        Intent intent = new Intent(context, H5WebviewActivity.class);
        // These keys must match the getStringExtra calls in onCreate.
        intent.putExtra("web_url", web_url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityH5Webview);
        webView = findViewById(ResourceIds.webView);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("web_url");
            title = intent.getStringExtra("title");
            // A null or empty URL finishes the activity without loading anything.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            } else {
                finish();
            }
        } else {
            finish();
        }
        showTitle(title);
    }


}
