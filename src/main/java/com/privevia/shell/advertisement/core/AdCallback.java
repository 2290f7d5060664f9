/*
 * Tells the caller that an ad flow has ended, whether the ad was shown, skipped or unavailable.
 */
package com.privevia.shell.advertisement.core;

public interface AdCallback {
    void onFinished();
}
