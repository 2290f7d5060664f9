/*
 * Implements vertical swipe-to-dismiss for a SwipeVerticalLayout: only the layout's child can be
 * captured, its top is clamped to plus or minus the layout height, and on release it snaps back to
 * zero or slides fully off in the drag direction. Each move dims the layout's backdrop by how far
 * the child has travelled. The listener fires when the child's top is exactly one height away.
 */
package com.melmerix.callassistant.customviews;

import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

final class VerticalDragCallback extends ViewDragHelper.Callback {
    final SwipeVerticalLayout layout;

    VerticalDragCallback(SwipeVerticalLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return layout.contentView.equals(child);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (layout.contentView.equals(changedView)) {
            // This can happen at the end of a settle or when a drag is clamped to the edge.
            if (Math.abs(layout.contentView.getTop()) == layout.getHeight()) {
                if (layout.listener != null) {
                    layout.listener.onSwipeClosed();
                }
            }
            // Example: height 2000 and top -500 give alpha 160 * 1500 / 2000 = 120; top 0 gives
            // 160, and a full height gives 0.
            layout.setBackgroundColor(Color.argb((int) (160.0f * ((float) (layout.getHeight() - Math.abs(top)) / layout.getHeight())), 0, 0, 0));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (layout.contentView.equals(releasedChild)) {
            int top = layout.contentView.getTop();
            // Velocity is ignored. Example: with height 1200 the threshold is 400, so top 400
            // settles at 1200 and top -399 returns to 0.
            if (Math.abs(top) >= layout.getHeight() / 3) {
                layout.dragHelper.settleCapturedViewAt(0, top > 0 ? layout.getHeight() : -layout.getHeight());
            } else {
                layout.dragHelper.settleCapturedViewAt(0, 0);
            }
            // Starts the computeScroll cycle that runs the settle animation.
            layout.invalidate();
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        if (layout.contentView.equals(child)) {
            return (top > 0) ? Math.min(top, layout.getHeight()) : Math.max(top, -layout.getHeight());
        }
        return super.clampViewPositionVertical(child, top, dy);
    }
}
