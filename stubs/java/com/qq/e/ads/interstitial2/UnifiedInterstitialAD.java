/*
 * Stand-in for the interstitial ad of the GDT ad SDK (com.qq.e), which isn't served. It shows no
 * ad: loadAD reports, on the main thread, that no ad came; so show, called only once an ad has
 * come, never has one to show.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
            UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError("no ad: stand-in SDK")));
    }

    public void show() {
    }
}
