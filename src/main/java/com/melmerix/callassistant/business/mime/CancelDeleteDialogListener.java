/*
 * Handles the negative button of the desk-wallpaper delete dialog opened by DeleteClickListener.
 * It only dismisses, so the wallpaper and the fragment's views stay as they were.
 */
package com.melmerix.callassistant.business.mime;

import android.content.DialogInterface;

final class CancelDeleteDialogListener implements DialogInterface.OnClickListener {
   final WallpaperVideoFragment fragment;

   CancelDeleteDialogListener(WallpaperVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
