package com.privevia.login.api;

import com.privevia.login.api.domain.LoginDO;

/**
 * The API callbacks call onSuccess with the first returned record, otherwise onFail.
 */
public interface LoginCallback {
    /**
     * @Title: onSuccess
     * @Description: 登录成功
     */
    void onSuccess(LoginDO loginData);

    /**
     * @Title: onFail
     * @Description: 登录失败
     */
    void onFail(int errorCode, String errMsg);
}
