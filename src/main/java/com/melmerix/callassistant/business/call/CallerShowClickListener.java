/*
 * Click handler that only asks the browse activity to toggle the visibility of its views; the
 * clicked view is ignored.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class CallerShowClickListener implements View.OnClickListener {
    final CallerShowBrowseActivity activity;

    CallerShowClickListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleViewVisibility();
    }
}
