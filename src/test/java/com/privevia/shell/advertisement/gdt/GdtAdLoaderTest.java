package com.privevia.shell.advertisement.gdt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class GdtAdLoaderTest {
    private boolean finished;

    @Test
    public void theInterstitialEndsInItsCallbackWhenNoAdComes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new GdtAdLoader(activity).withPosition("YOUR_INTERSTITIAL_AD_ID").loadInterstitial(() -> finished = true);
        MainLooper.idleUntil(() -> finished);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("onNoAD:")));
    }
}
