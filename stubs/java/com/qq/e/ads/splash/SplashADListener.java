/*
 * Stand-in for the splash listener of the GDT ad SDK (com.qq.e), which isn't served: the
 * callbacks that com.privevia.shell.advertisement.gdt.GdtSplashListener implements.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
