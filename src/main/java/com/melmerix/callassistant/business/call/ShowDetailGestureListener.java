/*
 * Gesture listener for the detail activity that only logs scroll distances. Every callback either
 * returns false or does nothing, so it consumes no touch event and starts no action of its own.
 */
package com.melmerix.callassistant.business.call;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.privevia.assemble.log.Logger;

final class ShowDetailGestureListener implements GestureDetector.OnGestureListener {
    final ShowDetailActivity activity;

    ShowDetailGestureListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger.debug("distanceX:" + distanceX + ",distanceY:" + distanceY);
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
