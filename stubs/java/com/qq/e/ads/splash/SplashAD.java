/*
 * Stand-in for the splash ad of the GDT ad SDK (com.qq.e), which isn't served. It shows no ad:
 * fetchAndShowIn reports, on the main thread, that no ad came, so the splash finishes.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
            SplashADListener listener, int fetchDelay, Map<String, String> tags) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError("no ad: stand-in SDK")));
    }
}
