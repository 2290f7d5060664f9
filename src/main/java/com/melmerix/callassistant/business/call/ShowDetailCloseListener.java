/*
 * Click handler that finishes the detail activity; showVideo attaches it to each page's back view.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class ShowDetailCloseListener implements View.OnClickListener {
    final ShowDetailActivity activity;

    ShowDetailCloseListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
