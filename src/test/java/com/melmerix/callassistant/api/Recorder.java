package com.melmerix.callassistant.api;

import android.os.Looper;

import java.util.List;

/**
 * Keeps what a catalogue listener receives, and whether it came on the main thread.
 */
final class Recorder<T> implements CallShowListener<T>, WallPaperListener<T> {
    List<T> list;
    boolean error;
    boolean onMainThread;

    boolean done() {
        return list != null || error;
    }

    @Override
    public void onSuccess(List<T> list) {
        this.list = list;
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onError() {
        error = true;
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
    }
}
