/*
 * Reads and clears the ad-control flag kept under key ad_control in the sp_ad_config preferences,
 * which AdControlResponseHandler writes.
 */
package com.privevia.shell.advertisement.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.SpUtil;

public final class AdControlConfig
{
    /**
     *
     * @return 广告加载控制是否开启
     */
    public static boolean isAdControlEnabled()
    {
        // Only the exact value "0" disables ads: a missing key yields "", and "1" or any other
        // value leaves ads enabled.
        String value = SpUtil.getString("sp_ad_config", "ad_control", "");
        return !"0".equals(value);
    }

    public static void clearAdControl()
    {
        // commit writes synchronously, so the next read sees the removal.
        SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences("sp_ad_config", Context.MODE_PRIVATE).edit();
        editor.remove("ad_control").commit();
    }
}
