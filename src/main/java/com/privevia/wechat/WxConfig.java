/*
 * Holds the WeChat app id and secret statically; set them before WxLogin first builds its API
 * object.
 */
package com.privevia.wechat;

/**
 * 描述：微信配置
 */
public final class WxConfig {

    public static String appId;
    public static String appSecret ;

    /**
     * 设置参数
     * @param appId
     * @param appSecret
     */
    public static void setConfig( String appId,String appSecret ){
        WxConfig.appId = appId ;
        WxConfig.appSecret = appSecret;
    }

}
