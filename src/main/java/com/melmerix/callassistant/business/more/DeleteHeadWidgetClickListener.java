/*
 * Click handler for a row's delete button that hands the row's entity to the adapter's delete
 * listener.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

final class DeleteHeadWidgetClickListener implements View.OnClickListener {

  DeleteHeadWidgetClickListener(
   MyHeadWidgetAdapter callShowAdapter,
   int position, CallerShowHeadEntity item) {
    this.adapter = callShowAdapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // The listener is read at click time, not at bind time, so one set after binding still gets
    // the request; with none set the click is ignored.
    if (null != adapter.listener) {
      adapter.listener.onDeleteRequested(item);
    }
  }

  final MyHeadWidgetAdapter adapter;


  final int position;

  final CallerShowHeadEntity item;


}
