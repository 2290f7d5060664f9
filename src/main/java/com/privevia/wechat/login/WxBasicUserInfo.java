/*
 * Value object built by the login handler from the WeChat user-info reply; the constructor stores
 * the seven strings as given and getters expose some of them.
 */
package com.privevia.wechat.login;

/**
 * 微信基本用户信息
 */
public final class WxBasicUserInfo {
    String unionId;
    String nickname ;
    String sex;
    String province;
    String city;
    String country;
    String headImgUrl ;

    public WxBasicUserInfo(String unionid, String nickname, String sex, String province, String city, String country, String headimgurl) {
        this.unionId = unionid;
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImgUrl = headimgurl;
    }

    public final String getUnionId() {
        return this.unionId;
    }

    public final String getNickname() {
        return this.nickname;
    }


    public final String getSex() {
        return this.sex;
    }


    public final String getHeadImgUrl() {
        return this.headImgUrl;
    }

    /**
     * Lists all seven fields, including province, city and country, which have no getters of their
     * own.
     */
    @Override
    public final String toString() {
        return "WxBasicUserInfo{unionid='" + this.unionId + "', nickname='" + this.nickname  + "', sex='" + this.sex + "', province='" + this.province + "', city='" + this.city + "', country='" + this.country + "', headimgurl='" + this.headImgUrl + "'}";
    }

    /**
     * Joins the three place fields with '|', so "Guangdong", "Shenzhen", "CN" gives
     * "Guangdong|Shenzhen|CN"; a null part prints as "null".
     */
    public final String getLocation() {
        return this.province+"|"+this.city+"|"+this.country ;
    }
}
