package com.privevia.network.api.smart;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

final class JsonResponseCallback extends ResponseCallback {
    private final JsonCallback callback;

    JsonResponseCallback(Type type, JsonCallback callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    final void onResult(Object result) {
        callback.onSuccess((JSONObject) result);
    }

    @Override
    final void onError(int code, String message) {
        callback.onError(message);
    }
}
