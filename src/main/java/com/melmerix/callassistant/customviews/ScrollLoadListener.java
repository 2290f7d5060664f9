/*
 * Asks the owning RefreshRecyclerView's callback for more data whenever a scroll event finds the
 * list unable to scroll further down.
 */
package com.melmerix.callassistant.customviews;

import android.support.v7.widget.RecyclerView;

final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    final RefreshRecyclerView refreshView;

    ScrollLoadListener(RefreshRecyclerView view) {
        refreshView = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // There is no dy check or guard, so this can fire on several consecutive scroll events
        // while the list is at its end.
        boolean scrollEnd = !recyclerView.canScrollVertically(1);
        if (scrollEnd && refreshView.refreshCallback != null) {
            refreshView.refreshCallback.onLoadMoreRequested();
        }
    }
}
