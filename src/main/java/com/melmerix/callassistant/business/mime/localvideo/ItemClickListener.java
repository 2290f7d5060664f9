/*
 * Click handler for one thumbnail in the local video list. On click it passes the row position
 * captured at bind time to the adapter's listener. The listener is read at click time, so one set
 * after binding still receives clicks.
 */
package com.melmerix.callassistant.business.mime.localvideo;

import android.view.View;
import android.widget.ImageView;

final class ItemClickListener implements View.OnClickListener {
    final LocalVideoAdapter adapter;
    final int position;
    final ImageView view;

    ItemClickListener(LocalVideoAdapter adapter, int position, ImageView view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
