package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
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
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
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

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return query;
    }
}
