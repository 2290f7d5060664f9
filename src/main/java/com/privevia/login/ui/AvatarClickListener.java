/*
 * Handles taps on the avatar by asking the activity's permission helper for storage access;
 * AvatarPickCallback opens the gallery once access is granted.
 */
package com.privevia.login.ui;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {

    final LoginActivity activity;

    AvatarClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //跳转图片选择
        activity.permissionHelper.requestStoragePermission(
                new AvatarPickCallback(activity)
        );

    }
}
