/*
 * Animates progress to 89 when the guide has one item, otherwise adds an equal share: with 4
 * items, 40 becomes 65.
 */
package com.taltazo.permission;

final class ProgressUpdateRunnable implements Runnable {
    final PermissionAccessibilityGuide guide;

    ProgressUpdateRunnable(PermissionAccessibilityGuide guide) {
        this.guide = guide;
    }

    @Override
    public final void run() {
        guide.animateProgress(guide.guideItems.size() == 1 ? 89 : guide.progress + (100 / (guide.guideItems.size())));
    }
}
