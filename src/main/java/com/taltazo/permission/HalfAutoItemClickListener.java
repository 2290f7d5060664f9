/*
 * Click handler for guide rows. It passes the tapped view to handleItemClick only while the
 * activity's autoSettingSuccess flag is true, and drops the tap otherwise.
 */
package com.taltazo.permission;

import android.view.View;

final class HalfAutoItemClickListener implements View.OnClickListener {
    private final PermissionGuideHalfAutoActivity activity;

    HalfAutoItemClickListener(PermissionGuideHalfAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // HalfAutoDialogListener clears this flag on its right button and sets it on its left and
        // close buttons.
        if (!activity.autoSettingSuccess) {
            return;
        }
        activity.handleItemClick(v);
    }
}
