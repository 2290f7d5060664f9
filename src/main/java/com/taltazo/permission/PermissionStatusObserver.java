/*
 * RxJava observer that, for each item, sets the activity's returnedFromSettings to the negation of
 * CallerShowUtils.needsPermission for the view's tag. It then replays the view's click through
 * handleItemClick. Completion and errors are ignored.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.permission.utils.callershow.CallerShowUtils;

import rx.Observer;

final class PermissionStatusObserver implements Observer<Object> {
    private final View view;
    private final PermissionGuideHalfAutoActivity activity;

    PermissionStatusObserver(PermissionGuideHalfAutoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        // The view's tag must not be null, because its toString is used as the permission key.
        activity.returnedFromSettings = !CallerShowUtils.needsPermission(view.getTag().toString());
        activity.handleItemClick(view);
    }
}
