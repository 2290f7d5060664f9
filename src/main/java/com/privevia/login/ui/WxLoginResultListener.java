/*
 * Handles the WeChat login server result like the phone flow: on success the returned fields go to
 * UserPrefs and the activity closes, and any failure shows one generic toast.
 */
package com.privevia.login.ui;

import android.text.TextUtils;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.login.api.LoginCallback;
import com.privevia.login.api.domain.LoginDO;
import com.privevia.login.user.UserPrefs;

final class WxLoginResultListener implements LoginCallback {
    final LoginActivity activity;

    WxLoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginDO loginData) {
        ToastUtil.show("登录成功");
        // A null loginData still shows the success toast, but nothing is saved and the screen
        // stays open.
        if (loginData != null) {
            Logger.debug(loginData.toString());
            // 保存用户信息
            UserPrefs.saveUserId(loginData.id);
            UserPrefs.savePhone(loginData.phone);
            UserPrefs.saveAddress(loginData.address);
            // An empty server headimg falls back to a locally picked avatar path; otherwise the
            // server value is stored, even when both are empty.
            if (TextUtils.isEmpty(loginData.headimg) && !TextUtils.isEmpty(activity.avatarPath)) {
                UserPrefs.saveHeadImg(activity.avatarPath);
            } else {
                UserPrefs.saveHeadImg(loginData.headimg);
            }
            UserPrefs.saveNickName(loginData.nickname);
            UserPrefs.saveSex(loginData.sex);
            //关闭登录页面
            activity.finish();
        }
    }

    @Override
    public final void onFail(int errorCode, String errMsg) {
        // Unlike the phone flow, the error code does not change the message and is only logged.
        Logger.debug("onFail errorCode:" + errorCode + ",errMsg:" + errMsg);
        ToastUtil.show("登录异常");
    }
}
