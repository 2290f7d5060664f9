package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Set button defers to the activity's openSetDialog.
 */
final class CallerShowSetClickListener implements View.OnClickListener {
    final CallerShowBrowseActivity activity;

    CallerShowSetClickListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openSetDialog();
    }
}
