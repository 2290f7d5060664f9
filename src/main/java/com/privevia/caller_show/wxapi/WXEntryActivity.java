/*
 * Activity that WeChat opens to deliver the result of a sign-in request. onCreate and onNewIntent
 * hand the incoming intent to the SDK, which calls back onResp. The code from a successful auth
 * response is exchanged for tokens over HTTP, and the reply goes to AuthResultHandler as message
 * 1. Denial or cancellation is reported to the shared login listener, and the activity finishes
 * after each response.
 */
package com.privevia.caller_show.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privevia.wechat.WxConfig;
import com.privevia.wechat.callback.LoginCallbackHolder;
import com.privevia.wechat.net.HttpRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信认证授权
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    /**
     * Static and replaced on every onCreate; the fetch takes whichever handler is current when the
     * request starts.
     */
    private static AuthResultHandler authHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        authHandler = new AuthResultHandler(this);
        // If the incoming intent cannot be handled, the error is printed and onResp is not
        // reached, so the activity is not finished.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an agreed sign-in carries a code to exchange; a denied or cancelled one is told below.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {//认证回调
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = authResp.code;
            String format = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
            // Fills the app id, app secret and the returned code into the authorization_code grant
            // URL; the reply reaches authHandler with what 1, the case AuthResultHandler handles.
            String url = String.format(format, WxConfig.appId, WxConfig.appSecret, code);
            HttpRequest.fetch(authHandler, url, 1);
        }
        //回调函数
        if (LoginCallbackHolder.listener != null) {
            // Success and any other error code fire no listener callback here.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LoginCallbackHolder.listener.onAuthDenied();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LoginCallbackHolder.listener.onCancel();
                    break;
            }
        }
        finish();
    }

}
