package com.melmerix.callassistant.business.wallpaper.fragment;

import com.melmerix.callassistant.api.WallPaperListener;
import com.melmerix.callassistant.api.domain.WallPagerDO;

import java.util.List;

/**请求接口的数据回调处理*/
final class WallPaperDataCallback implements WallPaperListener<WallPagerDO> {
    final  BaseWallPaperFragment fragment;

    WallPaperDataCallback(BaseWallPaperFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求成功后，显示数据列表到UI
     */
    @Override
    public final void onSuccess(List<WallPagerDO> list) {
        //刷新状态结束
        this.fragment.refreshView.finishRefresh();
        //更新列表数据
        this.fragment.onPageLoaded(list);
    }

    /**
     * 请求失败后，结束刷新状态
     */
    @Override
    public final void onError() {
        // Both paths end the refresh state; on error the shown list stays as it was.
        this.fragment.refreshView.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (this.fragment.pageIndex > 1) {
            this.fragment.pageIndex--;
        }
    }
}
