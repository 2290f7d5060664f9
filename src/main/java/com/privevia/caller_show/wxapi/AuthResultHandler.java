/*
 * Receives the token-exchange reply for a WeChat sign-in. A message with what 1 carries the JSON
 * body under the "result" key. The handler reads the open id, access token, refresh token and
 * scope from it, keeps them in fields and passes them to WxLogin for checking. If a key is missing
 * or the body is not valid JSON, it logs the error and reports failure to the shared login
 * listener; other message codes are ignored.
 */
package com.privevia.caller_show.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.privevia.wechat.callback.LoginCallbackHolder;
import com.privevia.wechat.login.WxLogin;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

final class AuthResultHandler extends Handler {
    /**
     * Held weakly so a queued message cannot keep a finished activity in memory.
     */
    private final WeakReference<WXEntryActivity> activityRef;

    public AuthResultHandler(WXEntryActivity activityHelper) {
        this.activityRef = new WeakReference<WXEntryActivity>(activityHelper);
    }

    String openId, accessToken, refreshToken, scope;

    @Override
    final public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                    openId = jsonObject.getString("openid");
                    accessToken = jsonObject.getString("access_token");
                    refreshToken = jsonObject.getString("refresh_token");
                    scope = jsonObject.getString("scope");
                    WxLogin.getInstance().checkAccessToken(openId, accessToken, refreshToken, scope);
                } catch (JSONException e) {
                    Log.e(WXEntryActivity.TAG, e.getMessage());
                    // An error payload carries no token: the sign-in has failed.
                    if (LoginCallbackHolder.listener != null) {
                        LoginCallbackHolder.listener.onFailure();
                    }
                }
                break;
            default:
                break;
        }
    }
}
