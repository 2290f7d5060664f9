/*
 * Callback through which the grid reports which wallpaper item was clicked.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import com.melmerix.callassistant.api.domain.WallPagerDO;

/**
 * 壁纸区点击监听器：回调被点击的壁纸
 */

public interface OnWallPaperClickListener {
    void onWallPaperClick(WallPagerDO wallPaper);
}
