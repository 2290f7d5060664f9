package com.privevia.share;

import com.privevia.wechat.callback.LoginListener;

/**
 * Forwards the WeChat callback's results to the manager's listener, which must be non-null when a
 * callback arrives: success as success; failure, a denied and a cancelled share as failure.
 */
final class ShareListenerBridge implements LoginListener {
    final ShareManager manager;
    ShareListenerBridge(ShareManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        this.manager.listener.onSuccess();
    }

    @Override
    public final void onFailure() {
        this.manager.listener.onFailure();
    }

    @Override
    public final void onAuthDenied() {
        onFailure();
    }

    @Override
    public final void onCancel() {
        onFailure();
    }
}
