/*
 * Fetches the remote ad-control switch for this app. fetchAdControl builds a GET request tagged
 * with the app's channel_name meta-data, version name and package name, and logs those parameters.
 * It then hands the request to the inherited requestJson, where AdControlTypeRef asks for a
 * JSONObject. AdControlResponseHandler then stores or clears the switch that AdControlConfig
 * reads.
 */
package com.privevia.shell.advertisement.api;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.log.Logger;
import com.privevia.network.api.smart.SmartApiClient;
import com.privevia.network.http.HttpRequest;

public final class AdControlApi extends SmartApiClient
{
    public final void fetchAdControl(AdControlListener listener)
    {
        HttpRequest request = HttpRequest.get("http://cms.appconfig.example/index.php/Admin/Config/api");
        String channel = AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name");
        request.addParam("channel", channel);
        String version = AppInfoUtil.getVersionName(AppContext.getContext());
        request.addParam("version", version);
        String packageName = AppInfoUtil.getPackageName(AppContext.getContext());
        request.addParam("package", packageName);
        request.addParam("key", "adControl");
        Logger.debug("channel: " + channel);
        Logger.debug("version: " + version);
        Logger.debug("package: " + packageName);
        Logger.debug("key: adControl");
        Logger.debug(request.getParams().toString());

        requestJson(request, new AdControlTypeRef(this), new AdControlResponseHandler(this, listener));
    }
}
