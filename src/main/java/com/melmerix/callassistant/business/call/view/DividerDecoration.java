/*
 * Draws a divider under every list item whose adapter view type is 2. getItemOffsets adds no
 * space; it only tags each item view with a Boolean saying whether it gets a divider. onDrawOver
 * reads those tags and draws the divider drawable over the items, inset 16dp from each padded
 * side.
 */
package com.melmerix.callassistant.business.call.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.util.DimenUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerDecoration(Context context) {
        this.divider = context.getResources().getDrawable(R.drawable.contact_item_dividor);
    }

    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The tag is rewritten for every item, so a recycled view that changes type loses its old
        // flag; any other use of the view tag on these item views is overwritten as well.
        if (parent.getAdapter().getItemViewType(position) == 2) {
            view.setTag(true);
        } else {
            view.setTag(false);
        }

    }

    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getPaddingLeft() + DimenUtils.dpToPx(16);
        int right = parent.getWidth() - parent.getPaddingRight() - DimenUtils.dpToPx(16);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // A view that has not yet passed through getItemOffsets has a null tag and gets no
            // divider.
            Boolean isTag = (Boolean) child.getTag();
            if (isTag != null && isTag) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts at the child's bottom edge plus its bottom margin and is as
                // tall as the drawable's intrinsic height. Since no offset is reserved for it, it
                // is drawn over the top of whatever follows.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                this.divider.invalidateSelf();
            }
        }

    }
}
