/*
 * Runnable that hands the finished file to the task listener's onComplete, or does nothing when
 * the task has no listener.
 */
package com.privevia.network.download;

import java.io.File;

final class CompleteNotifier implements Runnable {
	final DownloadTask task;
	final File file;

	CompleteNotifier(DownloadTask task, File file) {
		this.task = task;
		this.file = file;
	}

	@Override
	public final void run() {
		if (task.listener != null) {
			task.listener.onComplete(file);
		}
	}
}
