/*
 * Implements OnCallShowDeleteListener so that CallShowAdapter never refers to the activity. The
 * activity receives the entity of the tapped row and decides what its dialog does.
 */
package com.melmerix.callassistant.business.mime;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

/**
 * Forwards a call show chosen in the adapter to MyCallerShowActivity.showDeleteDialog.
 */
final class CallShowDeleteDialogOpener implements OnCallShowDeleteListener {
   final MyCallerShowActivity activity;

   CallShowDeleteDialogOpener(MyCallerShowActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDeleteRequested(CallerShowEntity callShow) {
      this.activity.showDeleteDialog(callShow);
   }
}
