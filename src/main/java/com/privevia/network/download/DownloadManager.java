/*
 * Process-wide entry point that starts asynchronous OkHttp downloads into a file. download records
 * the listener under its URL so ProgressInterceptor can find it when the request runs, then
 * enqueues a DownloadCallback that writes the body.
 */
package com.privevia.network.download;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载管理器
 * 
 * 
 */
public final class DownloadManager {
	private static DownloadManager instance;
	private static final Object lock = new Object();

	/**
	 * The interceptor is added to the client itself, so every response this client receives is
	 * wrapped for progress reporting.
	 */
	private DownloadManager() {
		this.client = new OkHttpClient.Builder()
				.connectTimeout(180, TimeUnit.SECONDS)
				.readTimeout(180, TimeUnit.SECONDS)
				.addInterceptor(new ProgressInterceptor(this)).build();
	}

	public static DownloadManager getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DownloadManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 下载方法
	 */
	public final void download(final String url, final File file,
			final DownloadListener listener) {
		// A second download of the same URL before the first finishes replaces the first listener
		// in the map.
		this.listeners.put(url, listener);

		final Request request = new Request.Builder().url(url).build();

		this.client.newCall(request).enqueue(
				new DownloadCallback(this, listener, file));
	}

	HashMap<String, DownloadListener> listeners = new HashMap<>();
	private final OkHttpClient client;

}
