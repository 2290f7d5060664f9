/*
 * Click handler that sends every tap to the half-auto guide activity's proceedToNext, whichever
 * view was clicked.
 */
package com.taltazo.permission;

import android.view.View;

final class HalfAutoCloseClickListener implements View.OnClickListener {
    private final PermissionGuideHalfAutoActivity activity;

    HalfAutoCloseClickListener(PermissionGuideHalfAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.proceedToNext();
    }
}
