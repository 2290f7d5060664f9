package com.taltazo.permission.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;

import com.taltazo.permission.PermissionAccessibilityGuide;
import com.taltazo.permission.context.ShellContext;

/**
 * Runs once the service has taken the strategy's configuration: brings the auto-fix screen back
 * over the system's accessibility settings, where it goes on with its steps.
 */
final class DelayedServiceTask implements Runnable {
    final BaseAccessibilityService strategy;
    final AccessibilityService service;

    DelayedServiceTask(BaseAccessibilityService strategy, AccessibilityService service) {
        this.strategy = strategy;
        this.service = service;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(ShellContext.getInstance().getContext(), PermissionAccessibilityGuide.class);
        // Started from the application context, so in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShellContext.getInstance().getContext().startActivity(intent);
    }
}
