package com.melmerix.callassistant.business.call.adapter;

import android.view.View;

import com.melmerix.callassistant.api.domain.CallShowDO;

/**
 * Passes the tapped item to the adapter's listener. Taps are ignored while no listener is set.
 */
final class CallShowClickListener implements View.OnClickListener {
    final CallShowAdapter adapter;
    final View view;
    final int position;
    final CallShowDO callShow;

    CallShowClickListener(CallShowAdapter adapter2, View view2, int position, CallShowDO callShow2) {
        this.adapter = adapter2;
        this.view = view2;
        this.position = position;
        this.callShow = callShow2;
    }

    @Override
    public final void onClick(View view2) {
        if (adapter.listener != null) {
            adapter.listener.onCallShowClick(callShow);
        }
    }
}
