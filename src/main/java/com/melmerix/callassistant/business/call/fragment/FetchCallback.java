/*
 * Receives the result of one page load and passes it back to the fragment, stopping the refresh
 * indicator on both success and error.
 */
package com.melmerix.callassistant.business.call.fragment;

import com.melmerix.callassistant.api.CallShowListener;
import com.melmerix.callassistant.api.domain.CallShowDO;

import java.util.List;

final class FetchCallback
        implements CallShowListener<CallShowDO> {
    final CallShowFragment fragment;

    FetchCallback(CallShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<CallShowDO> callShows) {
        fragment.recyclerView.finishRefresh();
        // showItems reads pageIndex to choose between replacing and appending, so pageIndex must
        // still hold the page that was requested.
        fragment.showItems(callShows);
    }

    @Override
    public final void onError() {
        fragment.recyclerView.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (fragment.pageIndex > 1) {
            // Page 1 is never decremented, so a failed refresh leaves pageIndex at 1.
            fragment.pageIndex--;
        }
    }
}
