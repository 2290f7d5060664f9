package com.privevia.wechat.login;

import android.graphics.Bitmap;

/**
 * 微信登录监听: what WxLoginHandler delivers at the end of the OAuth chain, on its Looper
 * thread. onUserInfo comes first, then onAvatar with the decoded head image (null when it
 * couldn't be read).
 */
public interface WxLoginListener {

    void onUserInfo(WxBasicUserInfo userInfo);

    void onAvatar(Bitmap avatar);
}
