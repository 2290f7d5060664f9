/*
 * Stand-in for the interstitial listener of the GDT ad SDK (com.qq.e), which isn't served: the
 * callbacks that com.privevia.shell.advertisement.gdt.GdtInterstitialListener implements.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
