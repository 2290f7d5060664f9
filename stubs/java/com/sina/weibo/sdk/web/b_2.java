/*
 * Stand-in for a class of the Weibo SDK (not served in this form): a parsed reply with a code
 * (1 is success) and a value, read from JSON {"code": 1, "data": "..."}. Only what
 * com.sina.weibo.sdk.web.b.f calls.
 */
package com.sina.weibo.sdk.web;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    private final int code;
    private final String value;

    private b_2(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * The reply in json, or null when it isn't a JSON object.
     */
    public static b_2 a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new b_2(object.optInt("code"), object.optString("data"));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public int a() {
        return code;
    }

    public String b() {
        return value;
    }
}
