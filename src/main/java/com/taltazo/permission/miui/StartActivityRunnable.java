package com.taltazo.permission.miui;

import android.content.Intent;

/**
 * Launches with no catch, so ActivityNotFoundException or any other error reaches whoever runs
 * this.
 */
final class StartActivityRunnable implements Runnable {
    final MiuiPermissionGuideStrategy strategy;
    final Intent intent;

    StartActivityRunnable(MiuiPermissionGuideStrategy strategy, Intent intent) {
        this.strategy = strategy;
        this.intent = intent;
    }

    @Override
    public final void run() {
        strategy.context.startActivity(this.intent);
    }
}
