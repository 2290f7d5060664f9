/*
 * Callback from the widget grid with the tapped item and its position.
 */
package com.melmerix.callassistant.business.more;

interface WidgetSelectListener {
    void onWidgetSelected(WidgetItem item, int position);
}
