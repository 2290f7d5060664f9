/*
 * Dialog button handler for confirming a delete: it dismisses the dialog, deletes the held entry
 * through the repository, reloads every entry into the activity's list and adapter, then pauses
 * the activity's videos.
 */
package com.melmerix.callassistant.business.more;

import android.content.DialogInterface;

import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  ConfirmDeleteListener(
   MyHeadWidgetActivity headWidgetActivity,
   CallerShowHeadEntity callerShowHeadEntity) {
    this.activity = headWidgetActivity;
    this.item = callerShowHeadEntity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface,int i) {
    dialogInterface.dismiss();
    CallShowRepository.getInstance().deleteContact(item);
    // The list is fetched again after the delete rather than edited in place, so the adapter shows
    // what the repository holds after the removal.
    activity.widgets = CallShowRepository.getInstance().getAllContacts();
    activity.widgetAdapter.setData(activity.widgets);
    activity.pauseVideos();
  }

  final MyHeadWidgetActivity activity;

  final CallerShowHeadEntity item;


}
