/*
 * Splash ad completion hook: when the ad finishes, it asks SplashActivity to move to the home
 * screen.
 */
package com.melmerix.callassistant.business.home;

import com.privevia.shell.advertisement.core.AdCallback;

final class SplashAdCallback implements AdCallback {
    final SplashActivity owner;

    SplashAdCallback(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    public void onFinished() {
        owner.enterHome();
    }
}
