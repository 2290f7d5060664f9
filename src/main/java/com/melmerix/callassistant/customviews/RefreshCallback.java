/*
 * Receives pull-to-refresh and end-of-list requests from a RefreshRecyclerView.
 */
package com.melmerix.callassistant.customviews;

public interface RefreshCallback {
    void onRefreshRequested();
    void onLoadMoreRequested();
}
