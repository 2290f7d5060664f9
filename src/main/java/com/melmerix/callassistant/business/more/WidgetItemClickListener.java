/*
 * Row click handler for the widget picker that passes the clicked item and its position to the
 * adapter's listener, read at click time; nothing happens when no listener is set.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

final class WidgetItemClickListener implements View.OnClickListener {

  WidgetItemClickListener(
   WidgetAdapter widgetAdapter,
   View view,
   WidgetItem item, int position) {
    this.adapter = widgetAdapter;
    this.view = view;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (null != adapter.listener) {
      adapter.listener.onWidgetSelected(item, position);
    }
  }

  final WidgetAdapter adapter;

  final View view;
  final WidgetItem item;
  final int position;


}
