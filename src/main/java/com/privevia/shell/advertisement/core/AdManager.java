/*
 * Chooses which ad provider shows the splash ad and starts it. init records the two provider app
 * ids in static fields and in the sp_ad_config preferences, then initialises the TT SDK. The
 * getters fall back to the stored ids when the static fields are empty. Each instance holds an
 * activity and the two position ids set by the chained setters. From these, loadSplash picks a
 * GdtAdLoader or a TTAdLoader, passes it the matching position and container, and forwards the
 * callback.
 */
package com.privevia.shell.advertisement.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.SpUtil;
import com.privevia.assemble.permission.PermissionUtil;
import com.privevia.shell.advertisement.api.AdControlConfig;
import com.privevia.shell.advertisement.gdt.GdtAdLoader;
import com.privevia.shell.advertisement.tt.AdSdkManager;
import com.privevia.shell.advertisement.tt.TTAdLoader;
import com.privevia.shell.appconfig.AppConfig;

public final class AdManager
{
    private AdLoader adLoader;
    private String gdtPosition;
    private Activity activity;
    /**
     * Static, so the id set by init is shared by every instance and by GdtAdLoader, which reads it
     * through getGdtAppId.
     */
    private static String ttAppId;
    private static String gdtAppId;
    private String ttPosition;

    public static void init(Context context, String ttAppId, String gdtAppId)
    {
        AdManager.ttAppId = ttAppId;
        AdManager.gdtAppId = gdtAppId;

        // Persisting the ids lets the getters recover them when the static fields are empty, for
        // example before init has run in the current process.
        SpUtil.putString("sp_ad_config", "appid_gdt", AdManager.gdtAppId);
        SpUtil.putString("sp_ad_config", "appid_tt", AdManager.ttAppId);

        AdSdkManager.init(context);
    }

    public static String getTtAppId()
    {
        // A null or empty field falls back to the stored value, and to "" when nothing was stored.
        return TextUtils.isEmpty(ttAppId)
                ?SpUtil.getString("sp_ad_config", "appid_tt", "")
                :ttAppId;
    }

    public static String getGdtAppId()
    {
        return TextUtils.isEmpty(gdtAppId)
                ?SpUtil.getString("sp_ad_config", "appid_gdt", "")
                :gdtAppId;
    }

    public AdManager(Activity activity)
    {
        this.activity = activity;
    }

    public final AdManager setGdtPosition(String position)
    {
        this.gdtPosition = position;
        return this;
    }

    public final AdManager setTtPosition(String position)
    {
        this.ttPosition = position;
        return this;
    }

    /**
     * 实际是加载启动广告
     */
    public final void loadSplash(ViewGroup container,
                                 final AdCallback adCallback)
    {
        // When the remote switch reads "0", the callback fires at once and no loader is created,
        // so adCallback must not be null.
        if (!AdControlConfig.isAdControlEnabled())
        {
            Logger.debug("ad control is not open");
            adCallback.onFinished();
            return;
        }

        // Reset so that a loader from an earlier call is not reused when neither position is set.
        adLoader = null;
        Logger.debug("createAdManager mTtAdPosition:"+ttPosition+",mGdtAdPosition:"+gdtPosition);
        // With both positions set, the ad_plaform config value selects GDT only when it equals
        // "gdt"; any other or missing value selects TT.
        if (!TextUtils.isEmpty(ttPosition) && !TextUtils.isEmpty(gdtPosition))
        {
            boolean isUseGdt = false;
            String plaformName = AppConfig.getValue("ad_plaform");
            if("gdt".equals(plaformName))
            {
                isUseGdt = true;
            }

            //6.0权限适配
            if(isUseGdt && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // On Android 6.0 and later, GDT needs all three permissions; if any is missing,
                // the choice falls back to TT so the splash still loads.
                String[] permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if(!PermissionUtil.areAllGranted(activity,permissions))
                {
                    Logger.debug("广点通广告,但权限未给，头条广告作为兜底方案生效");
                    isUseGdt =false;
                }
            }

            if(isUseGdt)
            {
                adLoader = new GdtAdLoader(activity);
                Logger.debug("广点通广告");
            }
            else
            {
                adLoader = new TTAdLoader(activity);
                Logger.debug("头条广告");
            }


        } else if (TextUtils.isEmpty(ttPosition) && !TextUtils.isEmpty(gdtPosition)) {
            // Only the GDT position is set, so GDT is used without the permission check above and
            // regardless of ad_plaform.
            adLoader = new GdtAdLoader(activity);
            Logger.debug("广点通广告2");
        } else if (!TextUtils.isEmpty(ttPosition) && TextUtils.isEmpty(gdtPosition)) {
            // Only the TT position is set, so TT is used regardless of ad_plaform.
            adLoader = new TTAdLoader(activity);
            Logger.debug("头条广告2");
        }

        // With neither position set, the callback finishes at once so the caller can move on
        // without an ad.
        if (adLoader == null) {
            Logger.debug("mAdManager is null");
            adCallback.onFinished();
            return;
        }

        Logger.debug("loadSplash...");
        String adPosition = "";
        // The loader's type decides which position id is passed, so a TT fallback from a GDT
        // platform choice still receives the TT position.
        if (adLoader instanceof GdtAdLoader)
        {
            adPosition = gdtPosition;
            Logger.debug("loadSplash this is a gdt ad");
        }
        else if(adLoader instanceof TTAdLoader)
        {
            adPosition = ttPosition;
            Logger.debug("loadSplash this is a tt ad");
        }
        Logger.debug("loadSplash ad position : "+ adPosition);

        // GdtAdLoader reads both the position and the container inside loadSplash, so they are set
        // first in the chain.
        adLoader.setPosition(adPosition)
                .setContainer(container)
                .loadSplash(adCallback);
    }
}
