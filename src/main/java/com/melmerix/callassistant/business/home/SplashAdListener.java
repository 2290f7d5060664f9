/*
 * Ad-control fetch listener for the splash screen. Its completion only writes a debug log, and the
 * stored activity is never used.
 */
package com.melmerix.callassistant.business.home;

import com.privevia.assemble.log.Logger;
import com.privevia.shell.advertisement.api.AdControlListener;

final class SplashAdListener implements AdControlListener {
    final SplashActivity owner;

    SplashAdListener(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    public void onFinished() {
        Logger.debug("onFail");
    }
}
