/*
 * Receives the vertical-swipe and double-tap gestures that TouchGestureListener recognizes.
 */
package com.melmerix.callassistant.business.call.listener;

public interface GestureCallback {
    void onSwipeDown();

    void onDoubleTap();
}
