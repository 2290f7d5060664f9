/*
 * Runnable run on the main thread that passes an exception raised while handling a response to the
 * callback listener's onError.
 */
package com.privevia.network.download;

final class ExceptionDispatch implements Runnable {
	final DownloadCallback callback;
	final Exception e;

	ExceptionDispatch(DownloadCallback callback, Exception e) {
		this.callback = callback;
		this.e = e;
	}

	@Override
	public final void run() {
		callback.listener.onError(e);
	}
}
