/*
 * Finishes the given activity when a horizontal swipe completes, passing 0 for both transitions so
 * no exit animation runs.
 */
package com.melmerix.callassistant.customviews;

import android.app.Activity;

public final class HorizontalSwipeFinisher implements HorizontalSwipeListener {
    private Activity activity;

    public HorizontalSwipeFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwipeClosed() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
