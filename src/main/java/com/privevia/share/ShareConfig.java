/*
 * Process-wide mutable app keys for WeChat, Weibo and QQ, plus the Weibo OAuth scope and redirect
 * URL. All are public static fields, and only the WeChat id has a setter.
 */
package com.privevia.share;

public final class ShareConfig {

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    public static void setWechatAppId(String appId) {
        WECHAT_APP_ID = appId;
    }
}
