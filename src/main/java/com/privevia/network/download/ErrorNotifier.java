/*
 * Runnable that passes a DownloadTask's exception to its listener's onError, or does nothing when
 * the task has no listener.
 */
package com.privevia.network.download;

final class ErrorNotifier implements Runnable {
	final DownloadTask task;
	final Exception e;

	ErrorNotifier(DownloadTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	@Override
	public final void run() {
		if (task.listener != null) {
			task.listener.onError(e);
		}
	}
}
