package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the content server, content.example: the catalogues of call shows and wallpapers
 * and their media files. Each catalogue is a data file, content/AREA.json (AREA as in the app's
 * urls: CallerShow, WallPaper), holding pageSize and its tabs, each with an id, a tabName, the
 * shape of its pages (default "result.data") and its entries.
 * <ul>
 * <li>/AppData/AREA/json/tab_config.json: {"result":{"tab":[{"tabName","tabUrl"}]}}, where tabUrl
 * is /AppData/AREA/json/ID/%d.json on this host;</li>
 * <li>/AppData/AREA/json/ID/PAGE.json: that page of the tab's entries, at its shape, such as
 * {"result":{"data":[...]}}. Pages count from 1; past the end a page is empty;</li>
 * <li>/media/NAME: the file content/media/NAME.</li>
 * </ul>
 */
public final class ContentExampleHost implements HttpHandler {
    private static final Pattern CATALOGUE = Pattern.compile("/AppData/(\\w+)/json/(?:tab_config|(\\w+)/(\\d+))\\.json");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher matcher = CATALOGUE.matcher(path);
        JSONObject catalogue = matcher.matches() ? Reply.readJson("content/" + matcher.group(1) + ".json") : null;
        if (path.startsWith("/media/")) {
            Reply.file(exchange, Reply.dataFile("content" + path));
        } else if (catalogue == null) {
            Reply.status(exchange, 404);
        } else if (matcher.group(2) == null) {
            String urlStart = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/AppData/" + matcher.group(1) + "/json/";
            JSONArray tabs = new JSONArray();
            for (Object each : catalogue.getJSONArray("tabs")) {
                JSONObject tab = (JSONObject) each;
                tabs.add(new JSONObject().fluentPut("tabName", tab.getString("tabName"))
                        .fluentPut("tabUrl", urlStart + tab.getString("id") + "/%d.json"));
            }
            Reply.json(exchange, new JSONObject().fluentPut("result", new JSONObject().fluentPut("tab", tabs)));
        } else {
            page(exchange, catalogue, matcher.group(2), Integer.parseInt(matcher.group(3)));
        }
    }

    private static void page(HttpExchange exchange, JSONObject catalogue, String tabId, int page) throws IOException {
        for (Object each : catalogue.getJSONArray("tabs")) {
            JSONObject tab = (JSONObject) each;
            if (tabId.equals(tab.getString("id"))) {
                JSONArray entries = tab.getJSONArray("entries");
                int size = catalogue.getIntValue("pageSize");
                int from = Math.min((page - 1) * size, entries.size());
                Object answer = new JSONArray(entries.subList(from, Math.min(from + size, entries.size())));
                String[] keys = tab.getString("shape") == null ? new String[] {"result", "data"} : tab.getString("shape").split("\\.");
                for (int i = keys.length - 1; i >= 0; i--) {
                    answer = new JSONObject().fluentPut(keys[i], answer);
                }
                Reply.json(exchange, answer);
                return;
            }
        }
        Reply.status(exchange, 404);
    }
}
