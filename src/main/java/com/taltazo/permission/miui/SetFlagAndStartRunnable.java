package com.taltazo.permission.miui;

import android.content.Intent;

/**
 * Sets ringtoneDone before launching. Exceptions are swallowed, so the flag stays true even when
 * the launch fails.
 */
final class SetFlagAndStartRunnable implements Runnable {
    final MiuiPermissionGuideStrategy strategy;
    final Intent intent;

    SetFlagAndStartRunnable(MiuiPermissionGuideStrategy strategy, Intent intent) {
        this.strategy = strategy;
        this.intent = intent;
    }

    @Override
    public final void run() {
        strategy.ringtoneDone = true;
        try {
            strategy.context.startActivity(this.intent);
        } catch (Exception e) {
        }
    }
}
