package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Set button asks for the permissions that setting needs, then opens the set dialog.
 */
final class CallerShowSetClickListener implements View.OnClickListener {
    final CallerShowBrowseActivity activity;

    CallerShowSetClickListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CallerShowBrowseActivity.requestSetPermissions(this.activity);
    }
}
