/*
 * Subclass of b that reads nothing extra from the bundle. Its b() returns the URL of the request
 * data stored by b(Bundle).
 */
package com.sina.weibo.sdk.web.b;

import android.os.Bundle;

public final class a_2 extends b {
    @Override
    protected final void a(final Bundle bundle) {
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    @Override
    public final String b() {
        return c().getUrl();
    }
}
