package com.taltazo.permission.miui;

import android.content.Intent;

/**
 * Launches and swallows any exception, so a missing target activity fails silently.
 */
final class SafeStartRunnable implements Runnable {
    final MiuiPermissionGuideStrategy strategy;
    final Intent intent;

    SafeStartRunnable(MiuiPermissionGuideStrategy strategy, Intent intent) {
        this.strategy = strategy;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            strategy.context.startActivity(this.intent);
        } catch (Exception e) {
        }
    }
}
