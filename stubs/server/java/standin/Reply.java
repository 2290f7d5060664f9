package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Part of the stand-in server (StandInServer). What its handlers share: the data files under the folder of the system property standin.data
 * (stubs/server/data), and the answers they send.
 */
public final class Reply {

    private Reply() {
    }

    /**
     * A file under the data folder, such as "content/CallerShow.json".
     */
    public static File dataFile(String path) {
        return new File(System.getProperty("standin.data"), path);
    }

    /**
     * A JSON data file, or null when there is none.
     */
    public static JSONObject readJson(String path) throws IOException {
        File file = dataFile(path);
        return file.isFile() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    public static void json(HttpExchange exchange, Object json) throws IOException {
        send(exchange, "application/json; charset=utf-8", JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file with its length, or 404 when it doesn't exist.
     */
    public static void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            status(exchange, 404);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    /**
     * A status with an empty body.
     */
    public static void status(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
