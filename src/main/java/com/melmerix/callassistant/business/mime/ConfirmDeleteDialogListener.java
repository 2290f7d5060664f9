/*
 * Handles the positive button of the desk-wallpaper delete dialog. It clears the stored desk
 * wallpaper and resets the system wallpaper for the fragment's activity. It then hides the
 * fragment's video, title and delete button and shows a long toast saying the deletion succeeded.
 */
package com.melmerix.callassistant.business.mime;

import android.content.DialogInterface;
import android.view.View;

import com.privevia.assemble.log.ToastUtil;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;

final class ConfirmDeleteDialogListener implements DialogInterface.OnClickListener {
   final WallpaperVideoFragment fragment;

   ConfirmDeleteDialogListener(WallpaperVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      WallpaperStorage.getInstance().clearDeskWallpaper();
      WallpaperStorage.getInstance();
      WallpaperStorage.resetSystemWallpaper(this.fragment.getActivity());
      this.fragment.videoView.setVisibility(View.GONE);
      this.fragment.titleView.setVisibility(View.GONE);
      this.fragment.deleteButton.setVisibility(View.GONE);
      ToastUtil.showLong("删除桌面壁纸成功");
   }
}
