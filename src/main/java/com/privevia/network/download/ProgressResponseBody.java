/*
 * ResponseBody that passes type and length through from the wrapped body but reads through a
 * ProgressSource, so each read reports progress to the listener.
 */
package com.privevia.network.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 进度回调的ResponseBody
 * 
 *
 */
public final class ProgressResponseBody extends ResponseBody {
	final ResponseBody delegate;
	final ProgressListener listener;
	private BufferedSource source;

	public ProgressResponseBody(ResponseBody responseBody,
			ProgressListener progressListener) {
		this.delegate = responseBody;
		this.listener = progressListener;
	}

	@Override
	public final MediaType contentType() {
		return this.delegate.contentType();
	}

	@Override
	public final long contentLength() {
		return this.delegate.contentLength();
	}

	@Override
	public final BufferedSource source() {
		// The wrapped source is built once and cached, so repeated source() calls share one
		// running byte count instead of restarting it.
		if (this.source == null)
			this.source = Okio.buffer(new ProgressSource(this, delegate
					.source()));
		return this.source;
	}
}
