/*
 * Relays GDT splash events: the callback finishes when the splash is dismissed or when no ad is
 * available, so the caller can continue in either case, and the other events are only logged.
 */
package com.privevia.shell.advertisement.gdt;

import com.privevia.assemble.log.Logger;
import com.privevia.shell.advertisement.core.AdCallback;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

final class GdtSplashListener implements SplashADListener {
    final GdtAdLoader owner;
    final AdCallback callback;

    GdtSplashListener(GdtAdLoader owner_, AdCallback callback_) {
        owner = owner_;
        callback = callback_;
    }

    @Override
    public final void onADDismissed() {
        Logger.debug("onADDismissed");
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * With no ad, the caller moves on at once instead of waiting for a dismissal that never comes.
     */
    @Override
    public final void onNoAD(AdError adError) {
        Logger.debug("onNoAD:" + adError.getErrorMsg());
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public final void onADPresent() {
        Logger.debug("onADPresent");
    }

    @Override
    public final void onADClicked() {
        Logger.debug("onADClicked");
    }

    @Override
    public final void onADTick(long millisUntilFinished) {
        Logger.debug("onADTick");
    }

    @Override
    public final void onADExposure() {
        Logger.debug("onADExposure");
    }
}
