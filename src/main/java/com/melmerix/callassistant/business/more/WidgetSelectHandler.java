/*
 * Grid selection handler. It shows the item's name, highlights it and stores it as the activity's
 * selected widget, then redraws the preview.
 */
package com.melmerix.callassistant.business.more;

import com.privevia.assemble.log.ToastUtil;

final class WidgetSelectHandler implements WidgetSelectListener {
    final HeadWidgetActivity activity;

    WidgetSelectHandler(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWidgetSelected(WidgetItem item, int position) {
        ToastUtil.show(item.name);
        activity.widgetAdapter.selectItem(position);
        // Position 0 is the no-widget entry, so the preview hides and a save asks for a widget.
        if (position == 0) {
            activity.selectedWidget = null;
        } else {
            activity.selectedWidget = item;
        }
        activity.refreshPreview();
    }
}
