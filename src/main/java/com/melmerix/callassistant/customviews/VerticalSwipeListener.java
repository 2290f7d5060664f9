/*
 * Notified when a SwipeVerticalLayout's child reaches a full height off screen.
 */
package com.melmerix.callassistant.customviews;

public interface VerticalSwipeListener {
    void onSwipeClosed();
}
