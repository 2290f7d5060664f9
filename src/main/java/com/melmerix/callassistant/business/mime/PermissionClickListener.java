/*
 * Handles a tap on MimeFragment's permission prompt row by launching PermissionAccessActivity from
 * the fragment's host activity.
 */
package com.melmerix.callassistant.business.mime;

import android.view.View;

import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;

final class PermissionClickListener implements View.OnClickListener {
   final MimeFragment fragment;

   PermissionClickListener(MimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      PermissionAccessActivity.launch(this.fragment.getActivity());
   }
}
