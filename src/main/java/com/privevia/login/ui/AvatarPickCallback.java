/*
 * Reacts to the storage permission request: on grant it opens the system image picker, and on
 * denial it shows a toast.
 */
package com.privevia.login.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission2.PermissionCallback;

final class AvatarPickCallback implements PermissionCallback {

    final LoginActivity activity;

    AvatarPickCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result returns to LoginActivity.onActivityResult, which only handles it when the
        // request code equals this same pickRequestCode.
        activity.startActivityForResult(i, activity.pickRequestCode);
    }

    @Override
    public final void onDenied() {
        ToastUtil.show("请赋权");
    }
}
