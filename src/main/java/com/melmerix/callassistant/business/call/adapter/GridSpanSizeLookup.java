/*
 * Gives the CallShowAdapter footer a span equal to the grid's span count and every other cell a
 * span of 1; with 3 columns, the footer takes 3.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.support.v7.widget.GridLayoutManager;

final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CallShowAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(CallShowAdapter callShowAdapter, GridLayoutManager gridLayoutManager) {
        super();
        adapter = callShowAdapter;
        layoutManager = gridLayoutManager;
    }

    // The footer spans the whole row
    @Override
    public final int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == 1) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
