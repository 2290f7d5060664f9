/*
 * Click handler that asks the specific-permission activity to show its exit confirmation,
 * whichever view was tapped.
 */
package com.taltazo.permission;

import android.view.View;

final class SpecificPermissionSubmitListener implements View.OnClickListener {

    private final SpecificPermissionActivity activity;

    SpecificPermissionSubmitListener(SpecificPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitConfirm();
    }
}
