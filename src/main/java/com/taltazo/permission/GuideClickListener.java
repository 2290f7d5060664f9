/*
 * Click handler that forwards the click to the activity's onCloseClicked(), which holds the close
 * behaviour.
 */
package com.taltazo.permission;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    final PermissionGuideActivity activity;

    GuideClickListener(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCloseClicked();
    }
}
