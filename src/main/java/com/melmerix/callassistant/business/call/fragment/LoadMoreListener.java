/*
 * Turns the list's pull-to-refresh and load-more requests into pageIndex changes, each followed by
 * a fetch.
 */
package com.melmerix.callassistant.business.call.fragment;

import com.melmerix.callassistant.customviews.RefreshCallback;

/**
 * 加载更多功能
 */
final class LoadMoreListener implements RefreshCallback {
    final CallShowFragment fragment;

    LoadMoreListener(CallShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshRequested() {
        fragment.pageIndex = 1;
        fragment.fetchData();
    }

    @Override
    public final void onLoadMoreRequested() {
        // Incremented before the fetch, so from 2 the request asks for page 3, and FetchCallback
        // sets it back to 2 if that load fails.
        fragment.pageIndex = fragment.pageIndex + 1;
        fragment.fetchData();
    }
}
