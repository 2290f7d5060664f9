/*
 * Keeps one LoginListener in a shared static field, null until assigned.
 */
package com.privevia.wechat.callback;

/**
 * 描述：登录回调保持
 */
public final class LoginCallbackHolder {


    public static LoginListener listener ;


}
