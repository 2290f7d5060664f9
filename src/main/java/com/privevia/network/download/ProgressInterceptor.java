/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody whose reads report
 * progress to the listener stored under the request URL.
 */
package com.privevia.network.download;

import java.io.IOException;

import com.privevia.assemble.log.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 * 
 *
 */
final class ProgressInterceptor implements Interceptor {
	final DownloadManager manager;

	ProgressInterceptor(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain)
			throws IOException {
		Request request = chain.request();
		String url = request.url().toString();
		Logger.debug("url:" + url);
		// The key is OkHttp's canonical form of the URL, so it matches download's entry only when
		// the caller's string is already in that form, for example with the trailing slash after a
		// bare host.
		DownloadListener listener = this.manager.listeners.get(url);
		Response originalResponse = chain.proceed(request);
		return originalResponse.newBuilder()
				.body(new ProgressResponseBody(originalResponse.body(),
						new InterceptorProgressListener(this, listener, url)))
				.build();
	}
}
