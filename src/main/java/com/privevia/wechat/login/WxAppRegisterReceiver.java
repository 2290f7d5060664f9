/*
 * Broadcast receiver installed by WxLogin.register; on each broadcast it registers the owner's API
 * object again with the app id currently in WxConfig.
 */
package com.privevia.wechat.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privevia.wechat.WxConfig;

/**
 * 微信App注册广播
 */
final class WxAppRegisterReceiver extends BroadcastReceiver {


    final WxLogin owner;

    WxAppRegisterReceiver(WxLogin owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.api.registerApp(WxConfig.appId);
    }
}
