/*
 * Runnable run on the main thread that forwards one progress step to the listener.
 */
package com.privevia.network.download;

final class ProgressDispatch implements Runnable {
	final InterceptorProgressListener owner;
	final long bytesRead;
	final long contentLength;
	final boolean done;

	ProgressDispatch(InterceptorProgressListener owner, long bytesRead,
			long contentLength, boolean done) {
		this.owner = owner;
		this.bytesRead = bytesRead;
		this.contentLength = contentLength;
		this.done = done;
	}

	@Override
	public final void run() {
		this.owner.listener.onProgress(this.bytesRead, this.contentLength);
		// At end of stream the URL's entry is removed from the manager's map, so the manager stops
		// holding the listener once the body is fully read.
		if (this.done)
			this.owner.interceptor.manager.listeners.remove(this.owner.url);
	}
}
