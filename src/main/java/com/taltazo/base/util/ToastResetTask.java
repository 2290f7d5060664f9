package com.taltazo.base.util;

/**
 * Clears ToastUtils state once a toast's time is up, so the same message can show again.
 */
final class ToastResetTask implements Runnable {

    @Override
    public final void run() {
        ToastUtils.toast = null;
        ToastUtils.currentMessage = null;
        ToastUtils.isShowing = false;
    }
}
