/*
 * Handles a dialog button that only closes the dialog, so choosing it neither deletes nor reloads
 * anything in MyCallerShowActivity.
 */
package com.melmerix.callassistant.business.mime;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   final MyCallerShowActivity activity;

   DismissDialogListener(MyCallerShowActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
