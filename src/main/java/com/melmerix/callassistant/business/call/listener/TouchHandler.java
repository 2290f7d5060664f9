/*
 * Handles the delayed press timeout for TouchGestureListener, recording when a press lasted 300 ms
 * without an ACTION_UP.
 */
package com.melmerix.callassistant.business.call.listener;

import android.os.Handler;
import android.os.Message;

final class TouchHandler extends Handler {
    final TouchGestureListener touchOwner;

    TouchHandler(TouchGestureListener owner) {
        touchOwner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 33) {
            touchOwner.handledTime = System.currentTimeMillis();
            // Drops any duplicate timeout still queued, so the time is recorded once per press.
            touchOwner.handler.removeMessages(33);
        }
    }
}
