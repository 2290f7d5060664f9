/*
 * Opens the browse screen for a tapped call show and passes along the list the user will browse
 * through.
 */
package com.melmerix.callassistant.business.call.fragment;

import com.privevia.shell.advertisement.api.AdControlConfig;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.business.call.CallerShowBrowseActivity;
import com.melmerix.callassistant.business.call.adapter.OnCallShowClickListener;

/**
 * 点击事件点击浏览
 */
final class ShowClickRouter implements OnCallShowClickListener {
    final CallShowFragment fragment;

    ShowClickRouter(CallShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallShowClick(CallShowDO callShow) {
        // With ad control on, the full items list including ad entries is passed; otherwise only
        // the ad-free list the adapter shows, so the same show can sit at different positions in
        // the two lists.
        if (AdControlConfig.isAdControlEnabled()) {
            CallerShowBrowseActivity.start(fragment.getActivity(),
                    fragment.items, callShow);
        } else {
            CallerShowBrowseActivity.start(fragment.getActivity(),
                    fragment.adapter.getData(), callShow);
        }
    }
}
