/*
 * Hang-up click handler on the transparent theme screen; it only finishes the activity, and
 * onDestroy then releases the camera.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class TransparentHangupClickListener implements View.OnClickListener {
    final TransparentThemeActivity activity;

    TransparentHangupClickListener(TransparentThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
