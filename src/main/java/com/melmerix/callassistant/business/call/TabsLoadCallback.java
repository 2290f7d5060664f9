/*
 * Forwards the tab load result to CallShowFragment.onTabsLoaded. An error passes null, which takes
 * the same path as an empty list and shows the error view.
 */
package com.melmerix.callassistant.business.call;

import com.melmerix.callassistant.api.CallShowListener;
import com.melmerix.callassistant.api.domain.CallShowTab;

import java.util.List;

final class TabsLoadCallback implements CallShowListener<CallShowTab> {
    final CallShowFragment fragment;

    TabsLoadCallback(CallShowFragment callShowFragment) {
        fragment = callShowFragment;
    }

    @Override
    public final void onSuccess(List<CallShowTab> data) {
        CallShowFragment.onTabsLoaded(fragment, data);
    }

    @Override
    public final void onError() {
        CallShowFragment.onTabsLoaded(fragment, null);
    }
}
