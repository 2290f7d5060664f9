package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for WeChat's OAuth API, api.weixin.qq.com (https). The apps and users are the data
 * file wechat/WeChat.json ({"apps": [{appid, secret}], "users": [{openid, unionid, nickname, sex,
 * province, city, country, headimgurl}]}). When a user agrees to an app's login, WeChat's app
 * gets a code for them (authorize); then, as WeChat answers (status 200; a refusal is
 * {"errcode", "errmsg"}):
 * <ul>
 * <li>/sns/oauth2/access_token?appid&amp;secret&amp;code: the app's code, once, gives
 * {access_token, expires_in, refresh_token, openid, scope};</li>
 * <li>/sns/auth?access_token&amp;openid: errcode 0 while the token is that user's and not
 * expired;</li>
 * <li>/sns/oauth2/refresh_token?appid&amp;refresh_token: a new access token, the same keys;</li>
 * <li>/sns/userinfo?access_token&amp;openid: the user's profile, its place in English (WeChat's
 * default without a lang parameter);</li>
 * <li>/headimg/NAME: the head image wechat/headimg/NAME.</li>
 * </ul>
 * Codes and tokens are kept while the JVM runs; an access token lasts expires_in (7200 s).
 */
public final class ApiWeixinQqComHost implements HttpHandler {
    private static final long EXPIRES_IN = 7200;
    private static final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private static final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    /**
     * What WeChat's app gets from its server when the user of openId agrees to log in to appId
     * (scope snsapi_userinfo): a code for that app.
     */
    public static String authorize(String appId, String openId) throws IOException {
        if (find("apps", "appid", appId) == null || find("users", "openid", openId) == null) {
            throw new IllegalArgumentException("no such app or user: " + appId + ", " + openId);
        }
        String code = newId();
        codes.put(code, new Grant(appId, openId));
        return code;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = Reply.form(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/headimg/")) {
            Reply.file(exchange, Reply.dataFile("wechat" + path));
        } else if ("/sns/oauth2/access_token".equals(path)) {
            JSONObject app = find("apps", "appid", query.get("appid"));
            Grant grant = query.get("code") == null ? null : codes.remove(query.get("code"));
            if (app == null || !app.getString("secret").equals(query.get("secret"))) {
                error(exchange, 40125, "invalid appsecret");
            } else if (grant == null || !grant.appId.equals(query.get("appid"))) {
                error(exchange, 40029, "invalid code");
            } else {
                tokens(exchange, grant);
            }
        } else if ("/sns/oauth2/refresh_token".equals(path)) {
            Grant grant = query.get("refresh_token") == null ? null : refreshTokens.get(query.get("refresh_token"));
            if (grant == null || !grant.appId.equals(query.get("appid"))) {
                error(exchange, 40030, "invalid refresh_token");
            } else {
                tokens(exchange, grant);
            }
        } else if ("/sns/auth".equals(path) || "/sns/userinfo".equals(path)) {
            Grant grant = query.get("access_token") == null ? null : accessTokens.get(query.get("access_token"));
            if (grant == null || !grant.openId.equals(query.get("openid"))) {
                error(exchange, 40003, "invalid openid");
            } else if (System.currentTimeMillis() > grant.expires) {
                error(exchange, 42001, "access_token expired");
            } else if ("/sns/auth".equals(path)) {
                error(exchange, 0, "ok");
            } else {
                Reply.json(exchange, find("users", "openid", grant.openId));
            }
        } else {
            Reply.status(exchange, 404);
        }
    }

    /**
     * A new access token (and refresh token) for the grant's app and user.
     */
    private static void tokens(HttpExchange exchange, Grant grant) throws IOException {
        String accessToken = newId();
        String refreshToken = newId();
        Grant access = new Grant(grant.appId, grant.openId);
        access.expires = System.currentTimeMillis() + EXPIRES_IN * 1000;
        accessTokens.put(accessToken, access);
        refreshTokens.put(refreshToken, grant);
        Reply.json(exchange, new JSONObject().fluentPut("access_token", accessToken).fluentPut("expires_in", EXPIRES_IN)
                .fluentPut("refresh_token", refreshToken).fluentPut("openid", grant.openId).fluentPut("scope", "snsapi_userinfo"));
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        Reply.json(exchange, new JSONObject().fluentPut("errcode", code).fluentPut("errmsg", message));
    }

    private static JSONObject find(String list, String key, String value) throws IOException {
        for (Object each : Reply.readJson("wechat/WeChat.json").getJSONArray(list)) {
            JSONObject entry = (JSONObject) each;
            if (value != null && value.equals(entry.getString(key))) {
                return entry;
            }
        }
        return null;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * An app's right to a user's profile.
     */
    private static final class Grant {
        final String appId;
        final String openId;
        long expires;

        Grant(String appId, String openId) {
            this.appId = appId;
            this.openId = openId;
        }
    }
}
