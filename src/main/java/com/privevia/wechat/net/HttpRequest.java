/*
 * Starts one HttpThread per request; fetch passes the caller's type through as the message what,
 * while fetchImage always uses type 5.
 */
package com.privevia.wechat.net;

import android.os.Handler;

/**
 * 网络请求工具
 *
 */
public final class HttpRequest {
    static String TAG =  "MicroMsg.NetworkUtil" ;

    public static void fetch( Handler handler, String url, int reqtype) {
        (new HttpThread(handler, url, reqtype)).start();
    }

    public static void fetchImage( Handler handler, String url) {
        (new HttpThread(handler, url, 5)).start();
    }

}
