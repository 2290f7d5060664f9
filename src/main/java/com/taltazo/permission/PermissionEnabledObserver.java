/*
 * RxJava observer that acts on a true value. It unsubscribes the activity's interval subscription,
 * passes its permission key to setHalfAutoDone, and starts PermissionGuideHalfAutoActivity in a
 * new task. False values are ignored, and completion and errors are only logged.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.util.Log;

import com.taltazo.permission.utils.callershow.CallerShowUtils;

import rx.Observer;

final class PermissionEnabledObserver implements Observer<Object> {
    private final String permissionKey;
    private final PermissionGuideHalfAutoActivity activity;

    PermissionEnabledObserver(PermissionGuideHalfAutoActivity activity, String permissionKey) {
        this.activity = activity;
        this.permissionKey = permissionKey;
    }

    @Override
    public void onCompleted() {
        Log.e("papapa", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.e("papapa", e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each item is a Boolean. A null item fails on unboxing, and a
        // non-Boolean item throws a ClassCastException.
        if ((Boolean) o) {
            // Unsubscribing first stops further items from that subscription once a true value has
            // arrived.
            if (activity.intervalSubscription != null) {
                activity.intervalSubscription.unsubscribe();
            }
            CallerShowUtils.setHalfAutoDone(permissionKey);
            Intent intent = new Intent(AppContextHolder.getContext(), PermissionGuideHalfAutoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
