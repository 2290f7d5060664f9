/*
 * Fetches caller-show data as JSON over HTTP GET. loadCallShows reads a caller-given URL and
 * loadTabs a fixed tab config address. Each call passes requestJson a JSONObject type token and a
 * handler that parses the reply and reports to the listener.
 */
package com.melmerix.callassistant.api;

import com.privevia.network.api.smart.SmartApiClient;
import com.privevia.network.http.HttpRequest;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.api.domain.CallShowTab;

public final class CallShowApi extends SmartApiClient {

    public void loadCallShows(String url, final CallShowListener<CallShowDO> listener) {
        requestJson(HttpRequest.get(url), new CallShowTypeRef(this), new CallShowResponseHandler(this,listener));
    }
    public void loadTabs(final CallShowListener<CallShowTab> listener) {
        requestJson(HttpRequest.get("http://content.example/AppData/CallerShow/json/tab_config.json"),
                new CallShowTabTypeRef(this), new CallShowTabResponseHandler(this,listener));
    }

}
