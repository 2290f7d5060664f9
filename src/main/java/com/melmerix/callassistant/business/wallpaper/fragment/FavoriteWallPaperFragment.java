/*
 * Shows locally saved favorite wallpapers instead of network pages. fetchData reads the favorites
 * list and displays it. It runs when the view is first created, while pageIndex is still 1, and
 * again whenever the tab becomes visible once the adapter exists.
 */
package com.melmerix.callassistant.business.wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.cache.FavWallObject;

import java.util.List;

/**
 * 收藏壁纸的tab页，数据从本地收藏读取
 */

public final class FavoriteWallPaperFragment extends BaseWallPaperFragment {

    /**
     * 覆盖父类方法，界面创建完成后关闭列表的刷新
     * @param view
     * @param savedInstanceState
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the first favorites load has already happened before refresh is
        // turned off.
        refreshView.disableRefresh();
    }

    @Override
    protected final void fetchData() {
        //读取本地收藏的壁纸
        List<WallPagerDO> list = FavWallObject.getFavWallObject().getList();
        //设置收藏壁纸项
        this.wallPapers.clear();
        this.wallPapers = list;
        showWallPapers(list);
        this.refreshView.finishRefresh();
    }

    /**
     * tab可见时重新读取收藏的壁纸
     * @param isVisibleToUser
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before onCreateView, while adapter and refreshView are still
        // null; this check skips the load then.
        if (isVisibleToUser && this.adapter != null) {
            this.fetchData();
        }
    }
}
