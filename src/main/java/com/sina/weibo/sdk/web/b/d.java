/*
 * Subclass of b with an empty bundle hook. Its b() returns the stored request data's URL.
 */
package com.sina.weibo.sdk.web.b;

import android.os.Bundle;

public final class d extends b {
    @Override
    protected final void a(final Bundle bundle) {
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    @Override
    public final String b() {
        return this.c().getUrl();
    }
}
