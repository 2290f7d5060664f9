package com.privevia.network.api.smart;

import com.alibaba.fastjson.JSON;
import com.privevia.assemble.log.MainThread;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the answer on OkHttp's thread, then runs once on the main thread with the parsed body or
 * the error: a failed call, an HTTP error status, or a body that doesn't parse.
 */
abstract class ResponseCallback implements Callback, Runnable {
    private final Type type;
    private Object result;
    private int errorCode;
    private String errorMessage;

    ResponseCallback(Type type) {
        this.type = type;
    }

    abstract void onResult(Object result);

    abstract void onError(int code, String message);

    @Override
    public final void onFailure(Call call, IOException e) {
        fail(ApiResult.NETWORK_ERROR, e.toString());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                fail(response.code(), "HTTP " + response.code());
                return;
            }
            result = JSON.parseObject(body, type);
        } catch (IOException | RuntimeException e) {
            fail(ApiResult.NETWORK_ERROR, e.toString());
            return;
        }
        if (result == null) {
            fail(ApiResult.NETWORK_ERROR, "empty body");
            return;
        }
        MainThread.post(this);
    }

    private void fail(int code, String message) {
        errorCode = code;
        errorMessage = message;
        MainThread.post(this);
    }

    @Override
    public final void run() {
        if (errorMessage != null) {
            onError(errorCode, errorMessage);
        } else {
            onResult(result);
        }
    }
}
