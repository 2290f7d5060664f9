/*
 * Receives the running byte count, the reported body length and an end-of-stream flag.
 */
package com.privevia.network.download;

public interface ProgressListener {

	void onProgress(long bytesRead, long contentLength, boolean done);
}
