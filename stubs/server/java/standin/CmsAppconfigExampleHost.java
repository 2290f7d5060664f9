package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the CMS config api, cms.appconfig.example: the apps' settings per key and channel
 * (the ad switch adControl, the ad platform ad_plaform, ...), from the data file cms/config.json,
 * a list "configs" of {"config_key","config_channel","config_value"}.
 * <ul>
 * <li>/index.php/Admin/Config/api?channel=C&amp;key=K: {"data":[...]}, the entries of that
 * channel and key; without key, every key of the channel. A channel without entries gets an
 * empty list.</li>
 * </ul>
 */
public final class CmsAppconfigExampleHost implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/index.php/Admin/Config/api".equals(exchange.getRequestURI().getPath())) {
            Reply.status(exchange, 404);
            return;
        }
        Map<String, String> query = Reply.form(exchange.getRequestURI().getRawQuery());
        JSONArray data = new JSONArray();
        for (Object each : Reply.readJson("cms/config.json").getJSONArray("configs")) {
            JSONObject entry = (JSONObject) each;
            if (entry.getString("config_channel").equals(query.get("channel"))
                    && (!query.containsKey("key") || entry.getString("config_key").equals(query.get("key")))) {
                data.add(entry);
            }
        }
        Reply.json(exchange, new JSONObject().fluentPut("data", data));
    }
}
