/*
 * Runs after READ_PHONE_STATE is granted. It validates the phone number and password from the
 * activity's fields, reads the IMEI, and starts phone login with PhoneLoginListener handling the
 * result. Each failed check shows a toast and stops.
 */
package com.privevia.login.ui;

import android.text.TextUtils;

import com.privevia.assemble.log.PhoneUtil;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionCallback;
import com.privevia.login.api.LoginApi;

import java.util.regex.Pattern;

final class PhonePermissionListener implements PermissionCallback {
    final LoginActivity activity;

    PhonePermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // The number must be non-empty, exactly 11 characters long and fully match one of the four
        // prefix patterns, because matches() needs the whole string. "13412345678" passes via
        // 13[4-9] plus 8 digits, while a 10-digit number already fails the length check.
        String telNumber = activity.phoneInput.getText().toString();
        // 判断手机号：移动|联通|电信|虚拟运营商号段
        if (TextUtils.isEmpty(telNumber) || telNumber.length() != 11
                || !(Pattern.compile("^((13[4-9])|(147)|(148)|(15[0-2,7-9])|(172)|(178)|(198)|(18[2-4,7-8]))\\d{8}|(1705)\\d{7}$")
                .matcher(telNumber).matches()
                || Pattern.compile("^((13[0-2])|(14[5-6])|(15[5-6])|(166)|(171)|(17[5-6])|(176)|(18[5,6]))\\d{8}|(1709)\\d{7}$")
                .matcher(telNumber).matches()
                || Pattern.compile("^((133)|(149)|(153)|(17[3-4])|(177)|(199)|(18[0,1,9])|(149))\\d{8}$")
                .matcher(telNumber).matches()
                || Pattern.compile("^((170))\\d{8}|(1718)|(1719)\\d{7}$")
                .matcher(telNumber).matches())) {
            ToastUtil.showLong("手机号不正确，请重新输入");
            return;
        }
        // 判断密码
        String password = activity.passwordInput.getText().toString();
        // Only the length is checked, so any 6 characters pass and "12345" is rejected.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            ToastUtil.showLong("密码不合法，请输入6位数密码");
            return;
        }
        // 获取手机IMEI
        String imei = PhoneUtil.getImei(activity);
        // 登录接口
        LoginApi api = new LoginApi();
        // A fresh LoginApi is used for each attempt.
        api.phoneLogin(imei, telNumber, password, new PhoneLoginListener(activity));
    }

    @Override
    public final void onDenied() {
        ToastUtil.show("登录需要获取手机唯一标识，请授予权限");
    }
}
