/*
 * Receives WeChat login events: the basic user info is forwarded to the server login, and the
 * avatar bitmap is shown in the activity's avatar view.
 */
package com.privevia.login.ui;

import android.graphics.Bitmap;

import com.privevia.assemble.log.Logger;
import com.privevia.login.api.LoginApi;
import com.privevia.wechat.login.WxBasicUserInfo;

/**
 * The interface is named in full because this class shares its simple name with the WeChat
 * interface it implements.
 */
final class WxLoginListener implements com.privevia.wechat.login.WxLoginListener {
    final LoginActivity activity;

    WxLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserInfo(WxBasicUserInfo wxBasicUserInfo) {
        Logger.debug("wxLogin:" + wxBasicUserInfo.toString());
        LoginApi api = new LoginApi();
        // The server result goes to WxLoginResultListener, which saves the user and closes the
        // activity.
        api.wxLogin(wxBasicUserInfo, new WxLoginResultListener(activity));
    }

    @Override
    public final void onAvatar(Bitmap avatar) {
        // The WeChat head image is drawn into the avatar view, replacing any picked image shown
        // there.
        activity.avatarImage.setImageBitmap(avatar);
    }
}
