/*
 * Callbacks a caller supplies to learn a download's progress, saved file or failure.
 */
package com.privevia.network.download;

import java.io.File;

/**
 * 回调api
 * 
 *
 */
public interface DownloadListener {

	void onProgress(long readSize, long totalSize);

	void onComplete(File file);

	void onError(Exception e);

}
