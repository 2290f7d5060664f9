/*
 * Sends the two login requests the login screen uses, WeChat and phone, to one server endpoint.
 * Each method reads the app name, package, version and the "channel_name" manifest metadata from
 * the global AppContext. It adds them, a logintype and method-specific fields to a POST request.
 * It then hands the request to the inherited request() with a type reference describing the
 * expected JSON result and a callback that turns the reply into LoginCallback calls. Nothing is
 * stored between calls, so a new LoginApi per attempt is enough.
 */
package com.privevia.login.api;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.log.Logger;
import com.privevia.network.api.smart.SmartApiClient;
import com.privevia.network.http.HttpRequest;
import com.privevia.wechat.login.WxBasicUserInfo;

/**
 * 用户登录模块
 */
public final class LoginApi extends SmartApiClient {

    /**
     * @Title：wxLogin
     * @Description: 微信登录
     */
    public final void wxLogin(WxBasicUserInfo userInfo, final LoginCallback callback) {
        // These four app fields are sent by both login types; the logintype value, "wx" here, is
        // what tells the server which branch to follow.
        String channel = AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name");
        String versionName = AppInfoUtil.getVersionName(AppContext.getContext());
        String packageName = AppInfoUtil.getPackageName(AppContext.getContext());
        String appName = AppInfoUtil.getAppName(AppContext.getContext());
        HttpRequest request = HttpRequest.post("https://cms.login-service.example/index.php/Admin/AppUser/login");
        request.addParam("appname", appName);
        request.addParam("package", packageName);
        request.addParam("version", versionName);
        request.addParam("channel", channel);
        request.addParam("logintype", "wx");
        request.addParam("wxunionid", userInfo.getUnionId());
        request.addParam("nickname", userInfo.getNickname());
        request.addParam("address", userInfo.getLocation());
        request.addParam("sex", userInfo.getSex());
        request.addParam("headimg", userInfo.getHeadImgUrl());
        Logger.debug(request.getParams().toString());
        // The type reference tells the client how to parse the response, and WxLoginCallback then
        // reports only the first LoginDO of the returned list.
        request(request, new WxLoginTypeRef(this), new WxLoginCallback(this, callback));
    }

    /**
     * @Title: phoneLogin
     * @Description: 手机登录
     */
    public final void phoneLogin(String phoneImei, String phoneNumber, String pwd, final LoginCallback
            callback) {
        String channel = AppInfoUtil.getMetaData(AppContext.getContext(), "channel_name");
        String versionName = AppInfoUtil.getVersionName(AppContext.getContext());
        String packageName = AppInfoUtil.getPackageName(AppContext.getContext());
        String appName = AppInfoUtil.getAppName(AppContext.getContext());
        // Same endpoint and app fields as wxLogin; "phone" selects the phone branch, which sends
        // the IMEI, the number and the password instead of WeChat profile fields.
        HttpRequest request = HttpRequest.post("https://cms.login-service.example/index.php/Admin/AppUser/login");
        request.addParam("appname", appName);
        request.addParam("package", packageName);
        request.addParam("version", versionName);
        request.addParam("channel", channel);
        request.addParam("logintype", "phone");
        request.addParam("imei", phoneImei);
        request.addParam("phone", phoneNumber);
        request.addParam("password", pwd);
        request(request, new PhoneLoginTypeRef(this), new PhoneLoginCallback(this, callback));
    }
}
