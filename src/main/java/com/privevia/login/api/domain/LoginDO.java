package com.privevia.login.api.domain;

/**
 * One user record of the login server's answer (its data list): public fields, so the JSON
 * parser fills them by name.
 */
public class LoginDO {
    public String id;
    public String phone;
    public String address;
    public String headimg;
    public String nickname;
    public String sex;

    @Override
    public String toString() {
        return "LoginDO{id='" + id + "', phone='" + phone + "', address='" + address + "', headimg='" + headimg
                + "', nickname='" + nickname + "', sex='" + sex + "'}";
    }
}
