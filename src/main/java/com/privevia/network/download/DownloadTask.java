package com.privevia.network.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.privevia.assemble.log.Logger;

/**
 * 下载任务
 * 
 *
 */
final class DownloadTask implements Runnable {
	final Dispatcher dispatcher;
	private final String url;// 下载链接
	private final File file;// 保存路径
	final DownloadListener listener;

	public DownloadTask(Dispatcher dispatcher, String url, File file,
			DownloadListener listener) {
		this.dispatcher = dispatcher;
		this.url = url;
		this.file = file;
		this.listener = listener;
	}

	/**
	 * This runs as a blocking download. Progress, completion and caught exceptions are posted to
	 * dispatcher.handler instead of being called on this thread.
	 */
	@Override
	public final void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL urlT = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlT.openConnection();
			// 5 * 60 * 1000 = 300000 ms, so five minutes. This bounds only the connect phase,
			// since no read timeout is set here.
			conn.setConnectTimeout(5 * 60 * 1000);// 连接超时时间，单位为ms
			is = conn.getInputStream(); // 获取链接文件流
			int totalSize = conn.getContentLength();// 总大小
			fos = new FileOutputStream(file); // 本地文件流
			// The read buffer is 100 * 1024 = 102400 bytes, the most that one read can return.
			byte[] byteArray = new byte[100 * 1024];
			int len = 0;
			int readSize = 0;
			Logger.debug("totalSize:" + totalSize);
			// When a length is reported, the loop stops when the count reaches it and does not wait
			// for end of stream; when no length is reported, it reads to end of stream.
			while (totalSize < 0 || readSize < totalSize) {
				len = is.read(byteArray);
				if (len == -1) {
					if (totalSize < 0) {
						break;
					}
					// Cut off before totalSize: reported once, as an error, through the handler.
					throw new IOException("--eof--");
				}
				fos.write(byteArray, 0, len);
				readSize = readSize + len; // 即时累计已读
				Logger.debug("readSize:" + readSize + " totalSize:" + totalSize);
				// Progress goes through dispatcher.handler. done is true only on the read that
				// lands exactly on totalSize.
				dispatcher.handler.post(new ProgressNotifier(this,
						readSize,
						totalSize,
						(readSize == totalSize)));

			}// while

			dispatcher.handler.post(new CompleteNotifier(this, file));
		} catch (Exception e) {
			Logger.debug(e.getMessage());
			dispatcher.handler.post(new ErrorNotifier(this, e));
			e.printStackTrace();
		} finally {
			// Both streams are closed on every path, success or exception.
			Logger.debug("下载结束");
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
