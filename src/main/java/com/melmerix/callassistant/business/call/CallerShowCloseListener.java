/*
 * Click handler that finishes the browse activity, so any view it is attached to works as a close
 * control.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class CallerShowCloseListener implements View.OnClickListener {
    final CallerShowBrowseActivity activity;

    CallerShowCloseListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
