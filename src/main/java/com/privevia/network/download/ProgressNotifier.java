/*
 * Runnable posted through the task dispatcher's handler that gives the task listener the bytes
 * read so far and the reported total, or does nothing when no listener is set.
 */
package com.privevia.network.download;

final class ProgressNotifier implements Runnable {
	final DownloadTask task;
	final long readSize;
	final long totalSize;
	final boolean done;

	ProgressNotifier(DownloadTask task, long readSize, long totalSize,
			boolean done) {
		this.task = task;
		this.readSize = readSize;
		this.totalSize = totalSize;
		this.done = done;
	}

	@Override
	public final void run() {
		if (task.listener != null) {
			task.listener.onProgress(readSize, totalSize);
		}

	}
}
