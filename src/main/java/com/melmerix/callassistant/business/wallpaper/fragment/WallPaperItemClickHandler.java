/*
 * Opens the browse screen for a clicked wallpaper and passes the list it should page through. With
 * the ad-control switch on, it passes fragment.wallPapers, which still includes ad entries.
 * Otherwise it passes the adapter's data, the ad-free list the grid displays.
 */
package com.melmerix.callassistant.business.wallpaper.fragment;

import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.wallpaper.WallPaperBrowseActivity;
import com.melmerix.callassistant.business.wallpaper.adapter.OnWallPaperClickListener;
import com.privevia.shell.advertisement.api.AdControlConfig;

/**
 * 点击壁纸后跳转到浏览壁纸界面
 */

final class WallPaperItemClickHandler implements OnWallPaperClickListener {
    final  BaseWallPaperFragment fragment;

    WallPaperItemClickHandler(BaseWallPaperFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当点击一项壁纸时
     */
    @Override
    public final void onWallPaperClick(WallPagerDO wallPaper) {
        //开关开启时传入未过滤的全部壁纸
        if (AdControlConfig.isAdControlEnabled()) {
            //跳转到浏览壁纸界面
            WallPaperBrowseActivity.start(fragment.getContext(), fragment.wallPapers, wallPaper);
        } else {
            //跳转到浏览壁纸界面，传入列表中显示的壁纸
            WallPaperBrowseActivity.start(fragment.getContext(), fragment.adapter.getData(), wallPaper);
        }
    }
}
