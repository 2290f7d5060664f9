/*
 * Gesture handler for the browse page. A double tap flips the LikeView and adds or removes the
 * activity's currentItem in FavWallObject. A downward swipe finishes the activity with a toast.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.ToastUtil;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.business.call.listener.GestureCallback;
import com.melmerix.callassistant.cache.FavWallObject;

final class WallPaperLikeListener implements GestureCallback {
    final WallPaperBrowseActivity activity;
    final LikeView likeView;

    WallPaperLikeListener(WallPaperBrowseActivity activity, LikeView likeView) {
        this.activity = activity;
        this.likeView = likeView;
    }

    @Override
    public final void onDoubleTap() {
        // The view's checked state decides the direction, and only a removal shows a toast.
        if (!this.likeView.isChecked()) {
            this.likeView.setChecked(true);
            FavWallObject.addItem(this.activity.currentItem);
            return;
        }
        this.likeView.setChecked(false);
        FavWallObject.removeItem(this.activity.currentItem);
        ToastUtil.showLong("已取消收藏");
    }

    @Override
    public final void onSwipeDown() {
        this.activity.finish();
        ToastUtil.showLong("上下滑动返回");
    }
}
