package com.privevia.login.ui;

import android.text.TextUtils;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.login.api.LoginCallback;
import com.privevia.login.api.domain.LoginDO;
import com.privevia.login.user.UserPrefs;

/**
 * Receives the phone login result: on success it saves the user's fields to UserPrefs and closes
 * the login screen, and on failure it shows a toast.
 */
final class PhoneLoginListener implements LoginCallback {
    final LoginActivity activity;

    PhoneLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginDO loginData) {
        // The toast shows even when loginData is null; in that case nothing is saved and the
        // activity stays open.
        ToastUtil.show("登录成功");
        if (loginData != null) {
            Logger.debug(loginData.toString());
            // 保存用户信息
            UserPrefs.saveUserId(loginData.id);
            UserPrefs.savePhone(loginData.phone);
            UserPrefs.saveAddress(loginData.address);
            // The server head image wins unless it is empty and a local avatar was picked; headimg
            // "" with avatarPath "/sdcard/a.jpg" stores the local path.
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
        Logger.debug("onFail errorCode:" + errorCode + ",errMsg:" + errMsg);
        // -1 is the code shown as a wrong-password message; any other code, including -101 for
        // empty data, gets the generic failure toast.
        if (errorCode == -1) {
            ToastUtil.show("用户密码不正确，请重新输入");
        } else {
            ToastUtil.show("登录失败");
        }
    }
}
