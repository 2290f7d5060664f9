/*
 * Runnable whose only action is calling nextStep() on the guide it was built with.
 */
package com.taltazo.permission;

final class AccessibilityStepRunnable implements Runnable {
    final PermissionAccessibilityGuide guide;

    AccessibilityStepRunnable(PermissionAccessibilityGuide accessibilityGuide) {
        this.guide = accessibilityGuide;
    }

    @Override
    public final void run() {
        this.guide.nextStep();
    }
}
