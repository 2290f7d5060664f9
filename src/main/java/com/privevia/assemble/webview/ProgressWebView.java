/*
 * Shows a web page with a thin progress bar inside it. Every constructor keeps the context and
 * calls setupViews, which inflates the bar, gives it full width and a 3 dp height, and adds it as
 * a child view. setupViews also installs ProgressChromeClient to drive the bar and
 * ProgressWebViewClient to route link clicks.
 */
package com.privevia.assemble.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.privevia.assemble.LayoutIds;

/**
 * 带有进度的WebView
 *
 */
public class ProgressWebView extends BaseWebView {

	Context context;
	ProgressBar progressBar;

	public ProgressWebView(Context context) {
		super(context);
		this.context = context;
		setupViews();
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupViews();
	}


	/**
	 * 初始化各View
	 */
	@SuppressWarnings("ResourceType")
	private void setupViews() {
		progressBar = (ProgressBar) LayoutInflater.from(context).inflate(LayoutIds.webviewProgressBar, null);
		// 进度条的高度变成所需的3个dp，
		int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				height, 0, -1));
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient(this));
		setWebViewClient(new ProgressWebViewClient(this));
	}

}
