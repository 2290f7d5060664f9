/*
 * Close-button handler that hides the widget selection panel without saving, unlike
 * TogglePanelListener, which saves whenever it hides the panel.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

final class HidePanelListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    HidePanelListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectPanel.setVisibility(View.GONE);
    }
}
