package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the login server, cms.login-service.example (https): POST
 * /index.php/Admin/AppUser/login with a url-encoded form, answered in the envelope
 * {"code", "msg", "data": [user]} (code 1: logged in). The users are the data file
 * login/users.json ({"users": [{id, phone, password, wxunionid, address, headimg, nickname,
 * sex}]}); a user goes out without password and union id.
 * <ul>
 * <li>logintype=phone: the user of that phone and password; a wrong password is code -1, an
 * unknown phone code -2;</li>
 * <li>logintype=wx: the user of that wxunionid; a union id seen for the first time becomes a new
 * user made from the profile sent (nickname, sex, address, headimg), kept while the JVM runs.</li>
 * </ul>
 */
public final class CmsLoginServiceExampleHost implements HttpHandler {
    private static final List<JSONObject> registered = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())
                || !"/index.php/Admin/AppUser/login".equals(exchange.getRequestURI().getPath())) {
            Reply.status(exchange, 404);
            return;
        }
        Map<String, String> form = Reply.form(Reply.body(exchange));
        List<JSONObject> users = new ArrayList<>(Reply.readJson("login/users.json").getJSONArray("users").toJavaList(JSONObject.class));
        users.addAll(registered);
        String loginType = form.get("logintype");
        if ("phone".equals(loginType)) {
            JSONObject user = find(users, "phone", form.get("phone"));
            if (user == null) {
                answer(exchange, -2, "用户不存在", null);
            } else if (!user.getString("password").equals(form.get("password"))) {
                answer(exchange, -1, "密码错误", null);
            } else {
                answer(exchange, 1, "登录成功", user);
            }
        } else if ("wx".equals(loginType) && form.get("wxunionid") != null && !form.get("wxunionid").isEmpty()) {
            JSONObject user = find(users, "wxunionid", form.get("wxunionid"));
            if (user == null) {
                user = new JSONObject().fluentPut("id", String.valueOf(2001 + registered.size()))
                        .fluentPut("phone", "").fluentPut("wxunionid", form.get("wxunionid"));
                for (String key : new String[] {"nickname", "sex", "address", "headimg"}) {
                    user.put(key, form.get(key));
                }
                registered.add(user);
            }
            answer(exchange, 1, "登录成功", user);
        } else {
            answer(exchange, -3, "参数错误", null);
        }
    }

    private static JSONObject find(List<JSONObject> users, String key, String value) {
        for (JSONObject user : users) {
            if (value != null && value.equals(user.getString(key))) {
                return user;
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, int code, String msg, JSONObject user) throws IOException {
        JSONArray data = new JSONArray();
        if (user != null) {
            JSONObject shown = (JSONObject) user.clone();
            shown.remove("password");
            shown.remove("wxunionid");
            data.add(shown);
        }
        Reply.json(exchange, new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data));
    }
}
