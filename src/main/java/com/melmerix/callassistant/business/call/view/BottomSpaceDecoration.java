/*
 * Adds 72dp of empty space below the last adapter item of a RecyclerView; every other item keeps
 * zero offsets.
 */
package com.melmerix.callassistant.business.call.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmerix.callassistant.util.DimenUtils;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        // getChildAdapterPosition returns -1 for a view no longer bound to the adapter, so such a
        // view never gets the space.
        if (parent.getChildAdapterPosition(view) == count - 1) {
            outRect.bottom = DimenUtils.dpToPx(72);
        }
    }
}
