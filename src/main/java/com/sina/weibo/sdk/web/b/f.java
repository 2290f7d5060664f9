/*
 * Handles a response string by parsing it with b_2.a and accepting only a qualifying result.
 */
package com.sina.weibo.sdk.web.b;

import android.text.TextUtils;

import com.sina.weibo.sdk.net.g;
import com.sina.weibo.sdk.web.b_2;

final class f implements g {
    final e b;
    final c a;

    f(final e owner, final c listener) {
        this.b = owner;
        this.a = listener;
    }

    @Override
    public final void a(final String s) {
        final b_2 result = b_2.a(s);
        // The result is accepted only when it is non-null, its a() equals 1 and its b() is
        // non-empty; any other response is ignored, and the listener is not called.
        if (result != null && result.a() == 1 && !TextUtils.isEmpty(result.b())) {
            this.b.c = result.b();
            // The owner's field is set even when no listener was given.
            if (this.a != null) {
                this.a.a();
            }
        }
    }
}
