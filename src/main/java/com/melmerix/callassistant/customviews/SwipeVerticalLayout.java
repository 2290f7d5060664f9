/*
 * A FrameLayout that lets its single child be dragged up or down and dismissed. It routes touch
 * events to a ViewDragHelper whose VerticalDragCallback works directly on this layout's
 * package-private fields. onFinishInflate must find exactly one child and stores it as
 * contentView, which the callback dereferences on every touch. After a release, computeScroll
 * redraws frame by frame until the helper reports the settle finished.
 */
package com.melmerix.callassistant.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeVerticalLayout extends FrameLayout {

    /**
     * These fields are shared with VerticalDragCallback; contentView stays null until inflation
     * finishes.
     */
    View contentView;
    ViewDragHelper dragHelper;
    VerticalSwipeListener listener;

    /**
     * Passing null is allowed; swipes then complete without notifying anyone.
     */
    public final void setSwipeListener(VerticalSwipeListener listener) {
        this.listener = listener;
    }

    public SwipeVerticalLayout(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    public SwipeVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public SwipeVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwipeVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDragHelper();
    }

    private void initDragHelper() {
        // A sensitivity of 1.0f leaves the helper's default touch slop unchanged.
        dragHelper = ViewDragHelper.create(this, 1.0f, new VerticalDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int childCount = getChildCount();
        if (childCount != 1) {
            // Applies for an empty layout as well as one with several children.
            throw new IllegalStateException("SwipeBackLayout must have only one child.");
        }

        contentView = getChildAt(0);
        // Without a background, the child would let the darkening backdrop show through.
        if (contentView.getBackground() == null) {
            contentView.setBackgroundColor(0xffeeeeee);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Hands the decision to the helper, which intercepts once a vertical drag on the child
        // exceeds slop.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps subsequent events of the gesture flowing to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // A true return means the settle is still moving, so another frame is requested.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
