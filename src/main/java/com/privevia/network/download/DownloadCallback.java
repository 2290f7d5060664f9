/*
 * OkHttp callback that copies a response body into the target file and reports the outcome to a
 * DownloadListener on the main thread. A transport failure arrives in onFailure and goes out
 * through FailureDispatch. In onResponse, a non-success status or any exception while writing goes
 * out through ExceptionDispatch, and a completed copy goes out through SuccessDispatch. Nothing is
 * posted when the listener is null, though failures are still logged.
 */
package com.privevia.network.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.MainThread;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class DownloadCallback implements Callback {
	final DownloadManager manager;
	final DownloadListener listener;
	final File file;

	DownloadCallback(DownloadManager manager, DownloadListener listener,
			File file) {
		this.manager = manager;
		this.listener = listener;
		this.file = file;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
		Logger.debug("onFailure " + e.getMessage());
		if (listener != null) {
			MainThread.post(new FailureDispatch(this, e));
		}
	}

	@Override
	public final void onResponse(Call call, Response response)
			throws IOException {
		InputStream is = null;
		byte[] buf = new byte[2048];
		int len = 0;
		FileOutputStream fos = null;
		try {
			is = response.body().byteStream();
			// An HTTP error page is not the file: it reaches onError and nothing is written.
			if (!response.isSuccessful()) {
				throw new IOException("HTTP " + response.code());
			}
			fos = new FileOutputStream(file);
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.flush();
			if (listener != null) {
				MainThread.post(new SuccessDispatch(this));
				Logger.debug("文件下载成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure after the file was opened leaves whatever bytes were already written in
			// the file.
			if (listener != null) {
				MainThread.post(new ExceptionDispatch(this, e));
				Logger.debug("文件下载失败");
			}
		} finally {
			// Both streams are closed on every path, and close errors are dropped so they cannot
			// replace the outcome already posted.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

	}
}
