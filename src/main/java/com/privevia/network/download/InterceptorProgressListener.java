/*
 * Adapts byte counts from ProgressSource into main-thread progress events for the listener
 * registered under one URL, logging every read.
 */
package com.privevia.network.download;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.MainThread;

final class InterceptorProgressListener implements ProgressListener {
	final ProgressInterceptor interceptor;
	final DownloadListener listener;
	final String url;

	InterceptorProgressListener(ProgressInterceptor interceptor,
			DownloadListener listener, String url) {
		this.interceptor = interceptor;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onProgress(long bytesRead, long contentLength, boolean done) {
		Logger.debug("onResponseProgress bytesRead:" + bytesRead
				+ " contentLength:" + contentLength + " done:" + done);
		// The listener is null when the manager's map had no entry for the URL, and then progress
		// is only logged.
		if (this.listener != null) {
			MainThread.post(new ProgressDispatch(this, bytesRead,
					contentLength, done));
		}
	}
}
