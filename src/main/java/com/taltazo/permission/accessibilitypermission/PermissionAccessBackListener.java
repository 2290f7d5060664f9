/*
 * Sends taps on the back control to the activity's normal back handling, logging each tap at error
 * level first.
 */
package com.taltazo.permission.accessibilitypermission;

import android.util.Log;
import android.view.View;

final class PermissionAccessBackListener implements View.OnClickListener {
    final PermissionAccessActivity activity;

    PermissionAccessBackListener(PermissionAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.e("jdoe:onClick", "back");
        activity.onBackPressed();
    }
}
