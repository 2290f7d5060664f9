/*
 * Loads GDT splash and interstitial ads for one activity, using the GDT app id read from AdManager
 * at construction. The position and container are set through chained setters before loading.
 * loadSplash passes them to SplashAD. loadInterstitial keeps its UnifiedInterstitialAD in a field
 * so that GdtInterstitialListener can show it once it arrives. Both loads first check the remote
 * ad-control switch and finish the callback at once when it is off.
 */
package com.privevia.shell.advertisement.gdt;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.permission.PermissionUtil;
import com.privevia.shell.advertisement.api.AdControlConfig;
import com.privevia.shell.advertisement.core.AdCallback;
import com.privevia.shell.advertisement.core.AdLoader;
import com.privevia.shell.advertisement.core.AdManager;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;

public final class GdtAdLoader implements AdLoader {
    private final String appId;
    private final Activity activity;
    private String position; //广告位id
    private ViewGroup container;
    /**
     * Package-visible so GdtInterstitialListener can call show on it; replaced on every
     * loadInterstitial call.
     */
    UnifiedInterstitialAD interstitialAd = null;

    public GdtAdLoader(Activity activity_) {
        activity = activity_;
        // Captured once here, so later changes to the static or stored id do not affect this
        // loader.
        appId = AdManager.getGdtAppId();
    }

    /**
     * Same as setPosition but returns GdtAdLoader, so the chain can continue to loadInterstitial,
     * which AdLoader does not declare.
     */
    public final GdtAdLoader withPosition(String position_) {
        position = position_;
        return this;
    }

    public final void loadInterstitial(InterstitialCallback adCallback) {
        if (!AdControlConfig.isAdControlEnabled()) {
            Logger.debug("ad control is not open");
            adCallback.onFinished();
            return;
        }
        // Unlike the splash choice in AdManager, there is no TT fallback here: on Android 6.0 and
        // later, a missing permission ends the flow.
        boolean permission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] requestPermissions = {"android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!PermissionUtil.areAllGranted(activity, requestPermissions)) {
                permission = false;
                Logger.debug("广点通广告,但权限未给");
            }
        }
        if(!permission)
        {
            Logger.debug("loadInsertAd but no gdt required permission");
            adCallback.onFinished();
            return;
        }
        // Assigned before loadAD so the field is already set when the listener's onADReceive calls
        // show.
        interstitialAd = new UnifiedInterstitialAD(activity, appId, position, new GdtInterstitialListener(this, adCallback));
        interstitialAd.loadAD();
    }

    @Override
    public final void loadSplash(AdCallback adCallback) {
        if (!AdControlConfig.isAdControlEnabled()) {
            Logger.debug("ad control is not open");
            if (adCallback != null) {
                adCallback.onFinished();
            }
            return;
        }

        Logger.debug("loadSplash gdt ad position :" + position);
        // The container must already be set through setContainer; the listener finishes adCallback
        // when the splash is dismissed or no ad is available.
        new SplashAD(activity, null, appId, position,  new GdtSplashListener(this, adCallback), 0, new HashMap<>()).fetchAndShowIn(container);
    }

    @Override
    public final AdLoader setPosition(String position_)
    {
        position = position_;
        return this;
    }

    @Override
    public final AdLoader setContainer(ViewGroup container_)
    {
        container = container_;
        return this;
    }
}
