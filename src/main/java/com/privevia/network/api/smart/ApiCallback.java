package com.privevia.network.api.smart;

/**
 * Result of SmartApiClient.request, on the main thread: the envelope's data when its code is
 * ApiResult.SUCCESS; otherwise its code and message, an HTTP status, or
 * ApiResult.NETWORK_ERROR when the call failed or the body didn't parse.
 */
public interface ApiCallback {

    void onSuccess(Object data);

    void onError(int code, String msg);
}
