/*
 * Handles the wallpaper fragment's delete button by building a cancelable dialog that asks whether
 * to delete the desk wallpaper. Confirm goes to ConfirmDeleteDialogListener and cancel goes to
 * CancelDeleteDialogListener.
 */
package com.melmerix.callassistant.business.mime;

import android.view.View;

import com.privevia.assemble.views.dialog.CustomDialogBuilder;

final class DeleteClickListener implements View.OnClickListener {
   final WallpaperVideoFragment fragment;

   DeleteClickListener(WallpaperVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      new CustomDialogBuilder(this.fragment.getContext()).setCancelable().setMessage("去定要删除桌面壁纸吗？")
            .setPositiveButton("确定", new ConfirmDeleteDialogListener(this.fragment))
            .setNegativeButton("取消", new CancelDeleteDialogListener(this.fragment))
            .create().show();
   }
}
