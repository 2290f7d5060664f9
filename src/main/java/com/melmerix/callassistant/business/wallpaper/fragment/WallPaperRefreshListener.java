package com.melmerix.callassistant.business.wallpaper.fragment;

import com.melmerix.callassistant.customviews.RefreshCallback;

/**
 * 功能：刷新数据背后的方法
 * 重点方法：
 * 1）下拉刷新 onRefreshRequested
 * 2）上拉加载 onLoadMoreRequested
 */

final class WallPaperRefreshListener implements RefreshCallback {
    final BaseWallPaperFragment fragment;

    WallPaperRefreshListener(BaseWallPaperFragment fragment) {
        this.fragment = fragment;
    }

    /***下拉刷新监听*/
    @Override
    public final void onRefreshRequested() {
        // Page 1 makes onPageLoaded replace the list instead of appending.
        this.fragment.pageIndex = 1;
        this.fragment.fetchData();
    }

    /**上拉加载监听*/
    @Override
    public final void onLoadMoreRequested() {
        // The increment happens before the request; WallPaperDataCallback undoes it if the request
        // fails.
        this.fragment.pageIndex++;
        this.fragment.fetchData();
    }
}
