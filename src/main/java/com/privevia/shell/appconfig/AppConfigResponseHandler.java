package com.privevia.shell.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.log.Logger;
import com.privevia.network.api.smart.JsonCallback;
import com.privevia.shell.advertisement.api.domain.AdControlDO;

/**
 * Stores the entries of this app's channel in place of the values loaded before; a failed
 * request, or a reply without a data array, keeps those.
 */
final class AppConfigResponseHandler implements JsonCallback<JSONObject>
{
    @Override
    public final void onSuccess(JSONObject json)
    {
        Logger.debug("app config http json result:" + json.toJSONString());
        JSONArray jsonData = json.getJSONArray("data");
        if (jsonData == null) {
            return;
        }
        String channel = AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name");
        SharedPreferences.Editor editor = AppContext.getContext()
                .getSharedPreferences(AppConfig.SP_NAME, Context.MODE_PRIVATE).edit().clear();
        for (AdControlDO data : jsonData.toJavaList(AdControlDO.class)) {
            if (channel.equals(data.config_channel)) {
                editor.putString(data.config_key, data.config_value);
            }
        }
        editor.commit();
    }

    @Override
    public final void onError(String message)
    {
        Logger.debug("app config onFail:" + message);
    }
}
