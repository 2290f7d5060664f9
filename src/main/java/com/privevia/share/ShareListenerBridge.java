package com.privevia.share;

import com.privevia.wechat.callback.LoginListener;

/**
 * Forwards login results to the manager's listener, which must be non-null when a callback
 * arrives.
 */
final class ShareListenerBridge implements LoginListener {
    final ShareManager manager;
    ShareListenerBridge(ShareManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        this.manager.listener.onFailure();
    }

    @Override
    public final void onFailure() {
        this.manager.listener.onSuccess();
    }
}
