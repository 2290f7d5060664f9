package com.taltazo.permission.miui;

import android.content.Intent;

/**
 * Launches only if enabled was true at construction. The choice is fixed when built, not re-read
 * on run.
 */
final class ConditionalStartRunnable implements Runnable {
    final MiuiPermissionGuideStrategy strategy;
    final boolean enabled;
    final Intent intent;

    ConditionalStartRunnable(MiuiPermissionGuideStrategy strategy, boolean enabled, Intent intent) {
        this.strategy = strategy;
        this.enabled = enabled;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (this.enabled) {
            strategy.context.startActivity(this.intent);
        }
    }
}
