/*
 * Runnable that scrolls the specific-permission activity's scrollView back to position 0,0 when
 * run.
 */
package com.taltazo.permission;

final class SpecificPermissionScrollRunnable implements Runnable {

    private final SpecificPermissionActivity activity;

    SpecificPermissionScrollRunnable(SpecificPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
