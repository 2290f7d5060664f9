/*
 * Receives the result of MimeFragment's storage permission request. On grant, it starts a gallery
 * image pick for a result with REQUEST_PICK_PORTRAIT, which onActivityResult handles. On denial,
 * it shows a toast asking the user to enable storage read permission.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Intent;
import android.provider.MediaStore;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionCallback;

final class StoragePermissionCallback implements PermissionCallback {
   final MimeFragment fragment;

   StoragePermissionCallback(MimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onGranted() {
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      this.fragment.startActivityForResult(intent, MimeFragment.REQUEST_PICK_PORTRAIT);
   }

   @Override
   public final void onDenied() {
      ToastUtil.show("请打开读存储卡权限");
   }
}
