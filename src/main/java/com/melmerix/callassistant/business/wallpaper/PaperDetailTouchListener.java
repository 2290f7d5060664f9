/*
 * Re-enables the detail activity's swipeLayout on every touch of the attached view. It returns
 * false so the touch is not consumed and the view still handles it.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.MotionEvent;
import android.view.View;

final class PaperDetailTouchListener implements View.OnTouchListener {
    final PaperDetailActivity activity;

    PaperDetailTouchListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.swipeLayout.setEnabled(true);
        return false;
    }
}
