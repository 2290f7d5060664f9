/*
 * Makes the footer cell span a whole grid row. Positions the adapter marks as type 1 take the
 * layout manager's full span count, and every other position takes one column.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import android.support.v7.widget.GridLayoutManager;

final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final WallPaperGridAdapter gridAdapter;
    final GridLayoutManager layoutManager;

    FooterSpanSizeLookup(WallPaperGridAdapter gridAdapter, GridLayoutManager layoutManager) {
        super();
        this.gridAdapter = gridAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        if (this.gridAdapter.getItemViewType(position) == 1) {
            return this.layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
