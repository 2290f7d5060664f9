/*
 * Gates the permission action behind the agreement checkbox. An unchecked box shows a toast asking
 * the user to tick the agreement and stops there. Otherwise a shared static running flag is raised
 * and the activity's action starts.
 */
package com.taltazo.permission.accessibilitypermission;

import android.view.View;

import com.taltazo.base.util.ToastUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

final class AgreeClickListener implements View.OnClickListener {
    final PermissionAccessActivity activity;

    AgreeClickListener(PermissionAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.show(activity, "请勾选用户协议");
            return;
        }
        // The flag is set before onActionClick, so it is already true while that action runs.
        PermissionAccessActivity.isRunning = true;

        activity.onActionClick();
        // The value returned here is discarded, so the call matters only for what it does.
        CallerShowUtils.getLegacyFlow();
    }
}
