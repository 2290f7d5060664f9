package com.privevia.wechat.callback;

/**
 * 描述：登录监听
 */
public interface LoginListener {

    // 登录成功
    void onSuccess();

    // 登录失败
    void onFailure();
}
