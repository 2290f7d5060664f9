/*
 * Long-press handler that toggles the browse activity's view visibility and returns true to
 * consume the event, so no click follows the long press.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class CallerShowLongClickListener implements View.OnLongClickListener {
    final CallerShowBrowseActivity activity;

    CallerShowLongClickListener(CallerShowBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.toggleViewVisibility();
        return true;
    }
}
