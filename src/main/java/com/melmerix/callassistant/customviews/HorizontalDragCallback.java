/*
 * Drives swipe-to-dismiss for a SwipeHorizontalLayout: only the layout's single child can be
 * captured, its left edge is clamped to plus or minus the layout width, and on release it settles
 * either back to zero or fully off the side it moved toward. As it moves, the layout's backdrop
 * darkens in proportion to how much of the child is still on screen. The listener fires when the
 * child sits exactly one width away.
 */
package com.melmerix.callassistant.customviews;

import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

final class HorizontalDragCallback extends ViewDragHelper.Callback {
    final SwipeHorizontalLayout layout;

    HorizontalDragCallback(SwipeHorizontalLayout layout){
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return layout.contentView.equals(child);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (layout.contentView.equals(changedView)) {
            // This can be reached at the end of a settle or by a drag clamped to the edge.
            if (Math.abs(layout.contentView.getLeft()) == layout.getWidth()) {
                if (layout.listener != null) {
                    layout.listener.onSwipeClosed();
                }
            }
            // Example: width 1000 and left 250 give alpha 160 * 750 / 1000 = 120; left 0 gives
            // 160, and a full width gives 0.
            layout.setBackgroundColor(Color.argb((int) (160.0f * ((float) (layout.getWidth() - Math.abs(left)) / layout.getWidth())), 0, 0, 0));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (layout.contentView.equals(releasedChild)) {
            int left = layout.contentView.getLeft();
            // Velocity is ignored. Example: with width 900 the threshold is 300, so left -300
            // settles at -900, while left 299 returns to 0.
            if (Math.abs(left) >= layout.getWidth() / 3) {
                layout.dragHelper.settleCapturedViewAt(left > 0 ? layout.getWidth() : -layout.getWidth(), layout.contentView.getTop());
            } else {
                layout.dragHelper.settleCapturedViewAt(0, layout.contentView.getTop());
            }
            // Invalidating starts the computeScroll loop that advances the settle animation.
            layout.invalidate();
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (layout.contentView.equals(child)) {
            return (left > 0) ? Math.min(left, layout.getWidth()) : Math.max(left, -layout.getWidth());
        }
        return super.clampViewPositionHorizontal(child, left, dx);
    }
}
