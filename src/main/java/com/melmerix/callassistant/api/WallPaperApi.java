/*
 * Fetches wallpaper data as JSON over HTTP GET, either from a caller-given URL or from a fixed tab
 * config address. Each request pairs a JSONObject type token with a handler that parses the reply
 * for the listener.
 */
package com.melmerix.callassistant.api;

import com.privevia.network.api.smart.SmartApiClient;
import com.privevia.network.http.HttpRequest;
import com.melmerix.callassistant.api.domain.WallPaperTab;

public final class WallPaperApi extends SmartApiClient {

    /**
     * The listener is raw-typed here, and on success the handler delivers WallPagerDO objects.
     */
    public void loadWallPapers(String url, final WallPaperListener listener) {
        requestJson(HttpRequest.get(url), new WallPaperTypeRef(this), new WallPaperResponseHandler(this,listener));
    }
    public void loadTabs(final WallPaperListener<WallPaperTab> listener) {
        requestJson(HttpRequest.get("http://content.example/AppData/WallPaper/json/tab_config.json"),
                new WallPaperTabTypeRef(this), new WallPaperTabResponseHandler(this,listener));
    }
}
