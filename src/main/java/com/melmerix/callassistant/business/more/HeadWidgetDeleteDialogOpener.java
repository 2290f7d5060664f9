package com.melmerix.callassistant.business.more;

import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

/**
 * Sends the entity of the head widget row to the activity's delete confirmation dialog.
 */
final class HeadWidgetDeleteDialogOpener implements OnHeadWidgetDeleteListener {
  HeadWidgetDeleteDialogOpener(MyHeadWidgetActivity headWidgetActivity) {
    this.activity = headWidgetActivity;
  }

  @Override
  public final void onDeleteRequested(CallerShowHeadEntity callerShowHeadEntity) {
    activity.showDeleteDialog(callerShowHeadEntity);
  }

  final MyHeadWidgetActivity activity;


}
