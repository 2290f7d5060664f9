/*
 * Click handler for one wallpaper cell. It forwards the item it was built with to the adapter's
 * listener. That listener is read only when the click happens, so a listener set after binding
 * still receives the click, and a null one makes the click do nothing.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import android.view.View;

import com.melmerix.callassistant.api.domain.WallPagerDO;

/**
 * 功能：壁纸领域的点击监听器
 * 重点方法：
 * 1）创建 WallPaperClickListener
 * 2）点击 onClick
 */

final class WallPaperClickListener implements View.OnClickListener {
    final WallPaperGridAdapter owner;
    final View view;
    final int position;
    final WallPagerDO item;

    WallPaperClickListener(WallPaperGridAdapter adapter, View view, int position, WallPagerDO item) {
        this.owner = adapter;
        this.view = view;
        this.position = position;
        this.item = item;
    }

    /**点击事件实现*/
    @Override
    public final void onClick(View v) {
        //当Listener不为null的时候才会回调
        if (this.owner.listener != null) {
            this.owner.listener.onWallPaperClick(this.item);
        }
    }
}
