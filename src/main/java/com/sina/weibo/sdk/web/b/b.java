/*
 * Base for web request variants. b(Bundle) must run before c(): it stores the "base" parcelable
 * and the "_weibo_transaction" string, then calls the subclass hook a(Bundle). Until b(Bundle)
 * runs, c() returns null, so subclasses that call c().getUrl() would fail. a() defaults to false,
 * and a(c) does nothing unless overridden.
 */
package com.sina.weibo.sdk.web.b;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.web.BaseWebViewRequestData;

public abstract class b {
    protected Context a;
    private BaseWebViewRequestData b;
    private String c;

    protected abstract void a(final Bundle bundle);

    public final void b(final Bundle bundle) {
        this.b = (BaseWebViewRequestData) bundle.getParcelable("base");
        this.c = bundle.getString("_weibo_transaction");
        // The hook runs after both fields are set, so subclasses can already use c() inside it.
        this.a(bundle);
    }

    public boolean a() {
        return false;
    }

    public abstract String b();

    public void a(final c actionCallback) {
    }

    public final BaseWebViewRequestData c() {
        return this.b;
    }
}
