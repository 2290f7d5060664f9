package com.privevia.network.api.smart;

import java.lang.reflect.Type;

/**
 * Opens the ApiResult envelope: data on SUCCESS, otherwise the server's code and message.
 */
final class ApiResponseCallback extends ResponseCallback {
    private final ApiCallback callback;

    ApiResponseCallback(Type type, ApiCallback callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    final void onResult(Object result) {
        ApiResult<?> apiResult = (ApiResult<?>) result;
        if (apiResult.code == ApiResult.SUCCESS) {
            callback.onSuccess(apiResult.data);
        } else {
            callback.onError(apiResult.code, apiResult.msg);
        }
    }

    @Override
    final void onError(int code, String message) {
        callback.onError(code, message);
    }
}
