package com.privevia.network.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each DownloadTask on a background thread; the tasks post their progress, completion and
 * errors to handler, on the main thread.
 */
public final class Dispatcher {
    private static Dispatcher instance;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Dispatcher() {
    }

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public final void download(String url, File file, DownloadListener listener) {
        executor.execute(new DownloadTask(this, url, file, listener));
    }
}
