/*
 * Handles the ad-control response. onSuccess looks for an entry that matches this app's channel
 * and stores its value. Every other outcome clears the stored switch and calls the listener when
 * one is present. Clearing makes AdControlConfig report ads as enabled again.
 */
package com.privevia.shell.advertisement.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.SpUtil;
import com.privevia.network.api.smart.JsonCallback;
import com.privevia.shell.advertisement.api.domain.AdControlDO;

import java.util.List;

final class AdControlResponseHandler implements JsonCallback<JSONObject>
{
    final AdControlApi owner;
    final AdControlListener listener;

    AdControlResponseHandler(AdControlApi owner_, AdControlListener listener_)
    {
        owner = owner_;
        listener = listener_;
    }

    @Override
    public final void onSuccess(JSONObject json)
    {
        Logger.debug("getAdControl http json result:" + json.toJSONString());
        // A null or empty data array goes to the else branch, with the same effect as finding no
        // matching entry.
        JSONArray jsonData = json.getJSONArray("data");
        if (jsonData != null && jsonData.size() > 0) {
            // Re-serialises the array and parses it as a typed list so that each entry's config
            // fields can be compared.
            List<AdControlDO> dataList = JSON.parseArray(jsonData.toJSONString(), AdControlDO.class);
            for (AdControlDO data : dataList) {
                // The first entry whose key is adControl and whose channel equals this app's
                // channel_name meta-data wins; for example, config_value "0" for that channel
                // makes isAdControlEnabled return false.
                if ("adControl".equals(data.config_key)
                        && AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name").equals(data.config_channel)) {
                    SpUtil.putString("sp_ad_config", "ad_control", data.config_value);
                    // Returns right after storing, so later entries are ignored and the
                    // clear-and-notify steps below do not run.
                    return;
                }
            }
            // No entry matched this channel, so any previously stored value is removed.
            AdControlConfig.clearAdControl();
            if (listener != null)
                listener.onFinished();
        } else
        {
            AdControlConfig.clearAdControl();
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    public final void onError(String message)
    {
        Logger.debug("getAdControl onFail:" + message);
        // A failed request also clears the switch, so ads fall back to enabled.
        AdControlConfig.clearAdControl();
        if (listener != null) {
            listener.onFinished();
        }
    }
}
