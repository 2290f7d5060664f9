/*
 * Runnable run on the main thread that passes an OkHttp transport failure to the callback
 * listener's onError.
 */
package com.privevia.network.download;

import java.io.IOException;

final class FailureDispatch implements Runnable {
	final DownloadCallback callback;
	final IOException e;

	FailureDispatch(DownloadCallback callback, IOException e) {
		this.callback = callback;
		this.e = e;
	}

	@Override
	public final void run() {
		callback.listener.onError(e);
	}
}
