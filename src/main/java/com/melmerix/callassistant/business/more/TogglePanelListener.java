/*
 * Preview video click handler that shows the widget selection panel when it is hidden and hides it
 * otherwise.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

final class TogglePanelListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    TogglePanelListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectPanel.getVisibility() == View.GONE) {
            activity.selectPanel.setVisibility(View.VISIBLE);
        } else {
            activity.selectPanel.setVisibility(View.GONE);
            // Hiding the panel saves without the success dialog; a missing widget or contact still
            // shows its toast.
            activity.saveHeadWidget(false);
        }
    }
}
