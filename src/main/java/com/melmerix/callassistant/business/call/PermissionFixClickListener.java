/*
 * Button handler for CallShowFragment's permission prompt: it opens the permission fix screen
 * through PermissionAccessActivity.launch, using the fragment's context.
 */
package com.melmerix.callassistant.business.call;

import android.content.DialogInterface;

import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;

final class PermissionFixClickListener implements DialogInterface.OnClickListener {
    final CallShowFragment fragment;

    PermissionFixClickListener(CallShowFragment callShowFragment) {
        fragment = callShowFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionAccessActivity.launch(fragment.getContext());
    }
}
