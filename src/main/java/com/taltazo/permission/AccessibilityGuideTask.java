package com.taltazo.permission;

import com.taltazo.permission.utils.callershow.CallerShowUtils;

final class AccessibilityGuideTask implements Runnable {
    final PermissionAccessibilityGuide guide;

    AccessibilityGuideTask(PermissionAccessibilityGuide accessibilityGuide) {
        guide = accessibilityGuide;
    }

    @Override
    public final void run() {
        // The time the user took to turn the service on is logged before the walk starts.
        CallerShowUtils.logWaitTime();
        guide.resumeGuide();
    }
}
