package com.privevia.wechat.callback;

/**
 * 描述：登录监听
 */
public interface LoginListener {

    // 登录成功
    void onSuccess();

    // 登录失败
    void onFailure();

    // 用户拒绝授权 (WeChat's ERR_AUTH_DENIED)
    void onAuthDenied();

    // 用户取消 (WeChat's ERR_USER_CANCEL)
    void onCancel();
}
