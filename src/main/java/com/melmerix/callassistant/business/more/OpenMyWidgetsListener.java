/*
 * Click handler on the widget-list text view that opens MyHeadWidgetActivity from the head widget
 * screen.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

final class OpenMyWidgetsListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    OpenMyWidgetsListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyHeadWidgetActivity.launch(activity);
    }
}
