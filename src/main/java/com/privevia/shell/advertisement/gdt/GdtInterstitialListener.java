/*
 * Relays GDT interstitial events for one loadInterstitial call. A received ad is shown through the
 * loader's interstitialAd field. The callback finishes when no ad arrives or when the shown ad is
 * closed, and all other events are only logged.
 */
package com.privevia.shell.advertisement.gdt;

import com.privevia.assemble.log.Logger;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

final class GdtInterstitialListener implements UnifiedInterstitialADListener {
    final GdtAdLoader owner;
    final InterstitialCallback callback;

    GdtInterstitialListener(GdtAdLoader owner_, InterstitialCallback callback_) {
        owner = owner_;
        callback = callback_;
    }

    @Override
    public final void onADReceive() {
        Logger.debug("onADReceive");
        // Shows the instance that GdtAdLoader stored before calling loadAD, so the ad appears as
        // soon as it is received.
        owner.interstitialAd.show();
    }

    @Override
    public final void onNoAD(AdError adError) {
        Logger.debug("onNoAD:" + adError.getErrorMsg());
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public final void onADOpened() {
        Logger.debug("onADOpened");
    }

    @Override
    public final void onADExposure() {
        Logger.debug("onADExposure");
    }

    @Override
    public final void onADClicked() {
        Logger.debug("onADClicked");
    }

    @Override
    public final void onADLeftApplication() {
        Logger.debug("onADLeftApplication");
    }

    @Override
    public final void onADClosed() {
        Logger.debug("onADClosed");
        if (callback != null) {
            callback.onFinished();
        }
    }
}
