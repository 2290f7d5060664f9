/*
 * Recognizes double taps and long vertical swipes from raw touch events and reports them to a
 * GestureCallback. Each ACTION_DOWN counts toward a tap pair and posts a delayed message to
 * TouchHandler, which ACTION_UP cancels. ACTION_UP then measures the swipe from the stored down
 * position. onTouch returns true when a swipe is recognized or a double tap is delivered.
 */
package com.melmerix.callassistant.business.call.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.privevia.assemble.log.Logger;

/**
 * 识别双击与纵向滑动手势
 */
public final class TouchGestureListener implements View.OnTouchListener {
    private GestureCallback listener;
    /**
     * Set by TouchHandler to the time at which a press was still down 300 ms after it began.
     */
    long handledTime;
    /**
     * Created in the constructor, so it binds to the looper of the thread that constructs this
     * listener.
     */
    Handler handler;
    private int clickCount;
    private long firstClickTime;
    private long secondClickTime;
    private long actionDownTime;
    private float downY;
    private float downX;
    private final int doubleTapInterval;

    public TouchGestureListener(GestureCallback listener) {
        this.clickCount = 0;
        this.firstClickTime = 0L;
        this.secondClickTime = 0L;
        this.actionDownTime = 0L;
        this.handledTime = 0L;
        this.handler = new TouchHandler(this);
        // Maximum gap in milliseconds between two downs for them to count as a double tap.
        this.doubleTapInterval = 500;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = false;

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {// 0
            Logger.debug("MotionEvent: ACTION_DOWN");
            // Clears any pending message from an earlier press before posting the new one, so only
            // the latest press can fire it.
            this.handler.removeMessages(33);
            this.actionDownTime = System.currentTimeMillis();
            this.handler.sendEmptyMessageDelayed(33, 300L);
            this.downY = motionEvent.getRawY();
            this.downX = motionEvent.getRawX();
            Logger.debug("OnGestureListener - ACTION_DOWN");
            motionEvent.getX();
            ++clickCount;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();
                // Downs at 1000 and 1400 ms give 400 < 500, which is a double tap; downs at 1000
                // and 1700 ms instead start a new pair with 1700 as its first tap.
                if (secondClickTime - firstClickTime < doubleTapInterval) {
                    if (this.listener != null) {
                        listener.onDoubleTap();
                        result = true;
                    }
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        } else if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
            Logger.debug("MotionEvent: ACTION_MOVE");
        } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            Logger.debug("MotionEvent: ACTION_UP");
            this.handler.removeMessages(33);
            Logger.debug("OnGestureListener - ACTION_UP");
            float upY = motionEvent.getRawY();
            float upX = motionEvent.getRawX();
            Logger.debug("OnGestureListener - upY:" + upY + ", downY:" + this.downY);
            Logger.debug("OnGestureListener - upX:" + upX + ", downX:" + this.downX);
            float distantY = upY - this.downY;
            float distantX = upX - this.downX;

            // Distances are in raw screen pixels: down at y 200 and up at y 500 with x moving 40
            // gives 300 > 250 and 40 < 100, so it counts as a swipe. Because of the absolute
            // value, an upward swipe also calls onSwipeDown.
            if (Math.abs(distantY) > 250.0F && Math.abs(distantX) < 100.0F) {
                if (this.listener != null) {
                    listener.onSwipeDown();
                }
                // Set even when there is no listener, unlike the double-tap case.
                result = true;
            }
            Logger.debug("distantY:" + distantY + ",distantX:" + distantX);
        }

        return result;
    }
}
