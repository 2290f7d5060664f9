/*
 * Forwards each animated frame value to the guide's showProgress, so progress is shown frame by
 * frame.
 */
package com.taltazo.permission;

import android.animation.ValueAnimator;

final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PermissionAccessibilityGuide guide;

    ProgressAnimatorListener(PermissionAccessibilityGuide accessibilityGuide) {
        guide = accessibilityGuide;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that yields Integer values, as an int animator does.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        guide.showProgress(intValue);
    }
}
