/*
 * Tap handler on the network error view that calls loadTabs again; the result comes back through
 * onTabsLoaded.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final CallShowFragment fragment;

    RetryClickListener(CallShowFragment callShowFragment) {
        this.fragment = callShowFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadTabs();
    }
}
