package com.taltazo.permission.miui;

import android.content.Intent;

/**
 * Clears ringtoneDone, then launches. Unlike the set variant, launch exceptions reach the caller.
 */
final class ClearFlagAndStartRunnable implements Runnable {
    final MiuiPermissionGuideStrategy strategy;
    final Intent intent;

    ClearFlagAndStartRunnable(MiuiPermissionGuideStrategy strategy, Intent intent) {
        this.strategy = strategy;
        this.intent = intent;
    }

    @Override
    public final void run() {
        strategy.ringtoneDone = false;
        strategy.context.startActivity(this.intent);
    }
}
