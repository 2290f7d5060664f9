/*
 * Notified when a SwipeHorizontalLayout's child reaches a full width off screen.
 */
package com.melmerix.callassistant.customviews;

public interface HorizontalSwipeListener {
    void onSwipeClosed();
}
