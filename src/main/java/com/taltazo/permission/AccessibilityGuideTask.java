package com.taltazo.permission;

final class AccessibilityGuideTask implements Runnable {
    final PermissionAccessibilityGuide guide;

    AccessibilityGuideTask(PermissionAccessibilityGuide accessibilityGuide) {
        guide = accessibilityGuide;
    }

    @Override
    public final void run() {
        // access$4400 runs before resumeGuide; keep this order.
        PermissionAccessibilityGuide.access$4400();
        guide.resumeGuide();
    }
}
