package com.privevia.shell.appconfig;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.log.SpUtil;
import com.privevia.network.api.smart.SmartApiClient;
import com.privevia.network.http.HttpRequest;

/**
 * The app's remote config, from the CMS config api that also serves the ad switch. load() asks
 * for every key of this app's channel, version and package; the values it gets replace the
 * stored ones, which getValue answers from, so a value loaded at one start serves the next.
 */
public final class AppConfig extends SmartApiClient
{
    static final String SP_NAME = "sp_app_config";

    public final void load()
    {
        HttpRequest request = HttpRequest.get("http://cms.appconfig.example/index.php/Admin/Config/api");
        request.addParam("channel", AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name"));
        request.addParam("version", AppInfoUtil.getVersionName(AppContext.getContext()));
        request.addParam("package", AppInfoUtil.getPackageName(AppContext.getContext()));
        requestJson(request, new AppConfigTypeRef(), new AppConfigResponseHandler());
    }

    /**
     * The loaded value of key, or null when none was loaded.
     */
    public static String getValue(String key)
    {
        return SpUtil.getString(SP_NAME, key, null);
    }
}
