package com.privevia.network.api.smart;

import com.alibaba.fastjson.JSONObject;

/**
 * Result of SmartApiClient.requestJson, on the main thread: the parsed body, or the error text
 * when the call failed, the server answered with an HTTP error or the body didn't parse.
 */
public interface JsonCallback<T extends JSONObject> {

    void onSuccess(T json);

    void onError(String msg);
}
