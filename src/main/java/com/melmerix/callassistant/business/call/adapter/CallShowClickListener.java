/*
 * Click handler for one caller show cell that hands the bound CallShowDO to the adapter's
 * listener. The listener is read at click time, so one set after binding still gets clicks, and a
 * null listener makes the click do nothing.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.view.View;

import com.melmerix.callassistant.api.domain.CallShowDO;

final class CallShowClickListener implements View.OnClickListener {
    final CallShowAdapter adapter;
    final View view;
    final int position;
    final CallShowDO callShow;

    CallShowClickListener(CallShowAdapter adapter, View view, int position, CallShowDO callShow) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.callShow = callShow;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCallShowClick(callShow);
        }
    }
}
