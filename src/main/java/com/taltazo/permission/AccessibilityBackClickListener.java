/*
 * Click listener that forwards a tap to the owning accessibility permission activity's
 * onBackPressed, so the view acts like the back key.
 */
package com.taltazo.permission;

import android.view.View;

final class AccessibilityBackClickListener implements View.OnClickListener {
    final AccessibilityPermissionProcessActivity activity;

    AccessibilityBackClickListener(AccessibilityPermissionProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
