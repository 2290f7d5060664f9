/*
 * Save-button handler that saves the current head widget setup and asks for the success dialog.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    SaveClickListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveHeadWidget(true);
    }
}
