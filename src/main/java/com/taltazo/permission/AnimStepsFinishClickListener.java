/*
 * Click listener that just finishes the animated-steps permission activity it was built with,
 * closing that screen on any tap.
 */
package com.taltazo.permission;

import android.view.View;

final class AnimStepsFinishClickListener implements View.OnClickListener {
    final AnimStepsPermissionActivity activity;

    AnimStepsFinishClickListener(AnimStepsPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
