/*
 * Single no-argument callback, which f calls after it accepts a response.
 */
package com.sina.weibo.sdk.web.b;

public interface c {
    void a();
}
