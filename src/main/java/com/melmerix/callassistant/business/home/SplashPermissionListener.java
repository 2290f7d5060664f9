/*
 * Permission result for the splash screen: both grant and denial load the splash ad, so the app
 * proceeds either way.
 */
package com.melmerix.callassistant.business.home;

import com.privevia.assemble.permission.PermissionCallback;

final class SplashPermissionListener implements PermissionCallback {
    final SplashActivity owner;

    SplashPermissionListener(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    public void onGranted() {
        owner.loadSplashAd();
    }

    public void onDenied() {
        owner.loadSplashAd();
    }
}
