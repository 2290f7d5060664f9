package com.privevia.network.download;

import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each call a download listener gets, in order, marking those off the main thread.
 */
final class DownloadRecorder implements DownloadListener {
    final List<String> events = new ArrayList<>();
    File completed;

    boolean done() {
        return !events.isEmpty() && !events.get(events.size() - 1).startsWith("progress");
    }

    /**
     * The last two calls, which end a download.
     */
    List<String> ending() {
        return events.subList(Math.max(events.size() - 2, 0), events.size());
    }

    private void add(String event) {
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + " off the main thread");
    }

    @Override
    public void onProgress(long readSize, long totalSize) {
        add("progress " + readSize + "/" + totalSize);
    }

    @Override
    public void onComplete(File file) {
        completed = file;
        add("complete");
    }

    @Override
    public void onError(Exception e) {
        add("error");
    }
}
