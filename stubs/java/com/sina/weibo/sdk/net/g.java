/*
 * Stand-in for a listener of the Weibo SDK (not served in this form): it receives the body of
 * a finished request. Only what com.sina.weibo.sdk.web.b.f implements.
 */
package com.sina.weibo.sdk.net;

public interface g {
    void a(String response);
}
