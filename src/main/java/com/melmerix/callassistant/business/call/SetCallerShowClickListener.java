/*
 * Set button handler on the detail screen; it only starts the storage permission request, and that
 * request's callback opens the set dialog.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class SetCallerShowClickListener implements View.OnClickListener {
    final ShowDetailActivity activity;

    SetCallerShowClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.requestStoragePermission();
    }
}
