/*
 * Adapts the network client's untyped callback to LoginCallback for phone login, forwarding the
 * first LoginDO of the result or passing the error code and message through.
 */
package com.privevia.login.api;

import com.privevia.login.api.domain.LoginDO;
import com.privevia.network.api.smart.ApiCallback;

import java.util.List;

final class PhoneLoginCallback implements ApiCallback {

    final LoginApi api;
    final LoginCallback callback;

    PhoneLoginCallback(LoginApi api, LoginCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        // Unchecked cast: the payload is assumed to be the list type that PhoneLoginTypeRef
        // declares.
        List<LoginDO> data = (List<LoginDO>) object;
        // A null or empty list becomes onFail(-101), so callers treat it as a failure.
        if (data != null && data.size() != 0) {
            callback.onSuccess(data.get(0));
        } else {
            callback.onFail(-101, "data is empty");
        }
    }

    @Override
    public final void onError(int code, String msg) {
        callback.onFail(code, msg);
    }
}
