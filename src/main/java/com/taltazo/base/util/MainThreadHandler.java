package com.taltazo.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * DelayedTasks' handler: once a task posted under a token has run, the token's key is released,
 * so the token is forgotten when its last pending task is done.
 */
final class MainThreadHandler extends Handler {

    MainThreadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // postAtTime(runnable, token, time) keeps the token in msg.obj; recycling clears it after.
        Object token = msg.obj;
        super.dispatchMessage(msg);
        if (token instanceof RefCountedKey) {
            DelayedTasks.releaseKey((RefCountedKey) token);
        }
    }
}
