/*
 * Forwarding source that keeps a running total of bytes read and reports it after every read.
 */
package com.privevia.network.download;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

final class ProgressSource extends ForwardingSource {
	long totalRead = 0L;
	final ProgressResponseBody owner;

	ProgressSource(ProgressResponseBody owner, Source delegate) {
		super(delegate);
		this.owner = owner;
	}

	@Override
	public final long read(Buffer sink, long readSize) throws IOException {
		long bytesRead = super.read(sink, readSize);
		// End of stream returns -1, which adds nothing; reads of 2048 bytes, then 100 bytes, then
		// -1 report 2048, 2148, and 2148 with done true.
		this.totalRead += bytesRead != -1 ? bytesRead : 0;
		this.owner.listener.onProgress(totalRead,
				this.owner.delegate.contentLength(), bytesRead == -1);
		return bytesRead;
	}
}
