/*
 * Wraps the activity's check that every permission is granted in a Runnable, so the check can run
 * later on whatever executes it.
 */
package com.taltazo.permission.accessibilitypermission;

final class RefreshTask implements Runnable {
    final PermissionAccessActivity activity;

    RefreshTask(PermissionAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkAllGranted();
    }
}
