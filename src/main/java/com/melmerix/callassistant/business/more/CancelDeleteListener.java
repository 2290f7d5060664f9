/*
 * Dialog button handler that only dismisses the dialog it was clicked in, so the head widget entry
 * and the list stay as they were.
 */
package com.melmerix.callassistant.business.more;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
  CancelDeleteListener(MyHeadWidgetActivity headWidgetActivity) {
    this.activity = headWidgetActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface,int i) {
    dialogInterface.dismiss();
  }

  final MyHeadWidgetActivity activity;


}
