package com.taltazo.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class DelayedTasks {
    /**
     * Every task runs on the main looper.
     */
    private static final Handler handler = new MainThreadHandler(Looper.getMainLooper());
    static final Map<String, RefCountedKey> pendingTasks = new HashMap<>();

    /**
     * An empty token posts untracked. Any other token groups tasks so cancelTasks can remove them
     * together. Delay counts uptime, which pauses in deep sleep.
     */
    public static void postTask(String token, Runnable runnable, long delay) {
        if ("".equals(token)) {
            handler.postDelayed(runnable, delay);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis() + delay;
        // The key object is the message token, and removal matches it by identity.
        handler.postAtTime(runnable, acquireKey(token), uptimeMillis);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        postTask("", runnable, delay);
    }

    public static void post(Runnable runnable) {
        postTask("", runnable, 0L);
    }

    public static void post(Runnable runnable, long delay) {
        postTask("", runnable, delay);
    }

    private static RefCountedKey acquireKey(String token) {
        RefCountedKey key;
        synchronized (pendingTasks) {
            key = pendingTasks.get(token);
            if (key == null) {
                key = new RefCountedKey(token);
                pendingTasks.put(token, key);
            }
            // Counts tasks posted under this key that are not yet released.
            key.refCount++;
        }
        return key;
    }

    public static void cancelTasks(String token) {
        RefCountedKey refKey;
        synchronized (pendingTasks) {
            // Dropping the mapping first means later posts with this token get a fresh key and are
            // not removed by this cancel.
            refKey = pendingTasks.remove(token);
        }
        if (refKey != null) {
            handler.removeCallbacksAndMessages(refKey);
        }
    }

    // Drops the key's mapping once its last pending task has run, unless the token now maps to another key.
    static void releaseKey(RefCountedKey key) {
        synchronized (pendingTasks) {
            if (--key.refCount == 0) {
                String token = key.token;
                RefCountedKey current = pendingTasks.remove(token);
                if (current != key) {
                    pendingTasks.put(token, current);
                }
            }
        }
    }
}
