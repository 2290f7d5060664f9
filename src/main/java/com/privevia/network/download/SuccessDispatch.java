/*
 * Runnable run on the main thread that hands the written file to the callback listener's
 * onComplete.
 */
package com.privevia.network.download;

final class SuccessDispatch implements Runnable {
	final DownloadCallback callback;

	SuccessDispatch(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.listener.onComplete(callback.file);
	}
}
