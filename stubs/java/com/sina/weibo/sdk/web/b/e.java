/*
 * Stand-in for a class of the Weibo SDK (not served in this form): the request holder whose
 * value com.sina.weibo.sdk.web.b.f stores in c once the reply arrives. Only what f uses.
 */
package com.sina.weibo.sdk.web.b;

import android.os.Bundle;

final class e extends b {
    String c;

    @Override
    protected void a(Bundle bundle) {
    }

    @Override
    public String b() {
        return c;
    }
}
