/*
 * Singleton that drives WeChat login. register connects the app to WeChat, sendAuthRequest starts
 * authorization, and checkAccessToken hands the resulting tokens to a chain of HTTP calls whose
 * replies WxLoginHandler processes and reports to the listener. The token fields here are shared
 * with the handler, which reads them to build URLs and overwrites them after a refresh.
 */
package com.privevia.wechat.login;

import android.content.Context;
import android.content.IntentFilter;

import com.privevia.assemble.context.AppContext;
import com.privevia.wechat.WxConfig;
import com.privevia.wechat.net.HttpRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：微信登录助手
 */
public final class WxLogin {

    public static WxLogin instance;
    private WxLogin() {
    }
    /**
     * Creates the instance lazily on the first call. Its fields, including the API object, read
     * AppContext and WxConfig.appId at that moment, so WxConfig.setConfig must run before this
     * first call.
     */
    public static WxLogin getInstance() {
        if (instance == null){
            instance = new WxLogin() ;
        }
        return instance;
    }

    // 上下文
    private final Context context = AppContext.getContext();
    // 登录API
    final IWXAPI api = WXAPIFactory.createWXAPI(this.context, WxConfig.appId, false);
    // 请求结果处理
    WxLoginHandler handler = new WxLoginHandler(this);
    // opendId
    String openId;
    // 访问token
    String accessToken;
    // 刷新token
    String refreshToken;
    // access_token接口调用凭证的授权作用域
    String scope;

    // 微信登录监听
    WxLoginListener listener;
    // 已注册的广播接收器
    private WxAppRegisterReceiver receiver;

    /**
     * 登录前需要注册
     * @return
     */
    public final WxLogin register(){
        // The receiver is registered on the context once, on the first call.
        api.registerApp(WxConfig.appId);
        // Guarding on the field keeps repeated register calls from adding a second receiver for
        // the same broadcast.
        if (this.receiver == null) {
            this.receiver = new WxAppRegisterReceiver(this);
            this.context.registerReceiver( this.receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP") );
        }
        return this ;
    }
    /**
     * 发送登录请求
     */
    public final WxLogin sendAuthRequest(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        this.api.sendReq(req);
        return this ;
    }

    public final void checkAccessToken(String openId, String accessToken, String refreshToken, String scope) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        // Type 2 asks WeChat whether the token is valid; the handler then either fetches user info
        // or refreshes the token.
        String url = String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", this.accessToken, this.openId);
        HttpRequest.fetch(this.handler, url, 2);
    }

    /**
     * 设置登录监听
     * @param listener
     */
    public final void setListener(WxLoginListener listener) {
        this.listener = listener ;
    }


    /**
     * Returns the first listed charset through which s survives encoding then decoding unchanged,
     * or an empty string when none does or each attempt throws.
     */
    static String detectCharset(String s) {
        String[] charsets = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        int count = charsets.length;

        for(int index = 0; index < count; ++index) {
            String charset = charsets[index];
            try {
                if (s.equals(new String(s.getBytes(charset), charset))) {
                    return charset;
                }
            } catch (Exception e) {
                // 该编码不可用，尝试下一个
            }
        }
        return "";
    }

}
