/*
 * Handles the positive button for deleting one caller show. It closes the dialog, removes the
 * captured entity through CallShowRepository as a one-element array, then has MyCallerShowActivity
 * reload its list so the row disappears.
 */
package com.melmerix.callassistant.business.mime;

import android.content.DialogInterface;

import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.entity.CallerShowEntity;

final class ConfirmDeleteCallShowListener implements DialogInterface.OnClickListener {
   final CallerShowEntity callShow;
   final MyCallerShowActivity activity;

   ConfirmDeleteCallShowListener(MyCallerShowActivity activity, CallerShowEntity callShow) {
      this.activity = activity;
      this.callShow = callShow;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      CallShowRepository.getInstance().deleteCallShows(new CallerShowEntity[]{this.callShow});
      this.activity.loadData();
   }
}
