/*
 * Receives PermissionFinishedEvent values from an rx stream and passes each one to the
 * PermissionAccessibilityGuide given at construction; every callback also writes an info log under
 * the same tag.
 */
package com.taltazo.permission;

import android.util.Log;

import com.taltazo.permission.holder.PermissionFinishedEvent;

import rx.Observer;

/**
 * Only onNext reaches the guide, through onFinishEvent. Errors and completion are logged and
 * nothing more.
 */
final class AccessibilityFinishObserver implements Observer<PermissionFinishedEvent> {

    final PermissionAccessibilityGuide guide;

    AccessibilityFinishObserver(PermissionAccessibilityGuide guide) {
        this.guide = guide;
    }

    @Override
    public final void onCompleted() {
        Log.i("PAccessibilityGuide", "onFinishEvent() onCompleted -> ");
    }

    @Override
    public final void onError(Throwable e) {
        Log.i("PAccessibilityGuide", "onFinishEvent() onError -> " + e.getMessage());
    }

    @Override
    public final void onNext(PermissionFinishedEvent finishEvent) {
        Log.i("PAccessibilityGuide", "onFinishEvent() call -> " + finishEvent.getPermissionKey());
        // Logging comes first, so the permission key is recorded even if the guide throws while
        // handling the event.
        guide.onFinishEvent(finishEvent);
    }
}
