package com.privevia.login;

/**
 * 用于链接控件 id: the views of activity_login that LoginActivity looks up.
 */
public final class ViewIds {

    public static final int AVATAR_IMAGE = R.id.login_avatar;
    public static final int PHONE_INPUT = R.id.login_phone;
    public static final int CLEAR_PHONE = R.id.login_clear_phone;
    public static final int PASSWORD_INPUT = R.id.login_password;
    public static final int CLEAR_PASSWORD = R.id.login_clear_password;
    public static final int PHONE_LOGIN = R.id.login_phone_button;
    public static final int WX_LOGIN = R.id.login_wx_button;
}
