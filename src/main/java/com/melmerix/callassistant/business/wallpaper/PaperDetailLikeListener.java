/*
 * Turns gestures on the wallpaper detail page into favorite changes or an exit. A double tap flips
 * the LikeView and adds or removes the activity's currentWallPager in FavWallObject. A downward
 * swipe finishes the activity.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.ToastUtil;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.business.call.listener.GestureCallback;
import com.melmerix.callassistant.cache.FavWallObject;

final class PaperDetailLikeListener implements GestureCallback {
    final PaperDetailActivity activity;
    final LikeView likeView;

    PaperDetailLikeListener(PaperDetailActivity activity, LikeView likeView) {
        this.activity = activity;
        this.likeView = likeView;
    }

    @Override
    public final void onDoubleTap() {
        // The LikeView's checked state stands for favorite status, so it decides whether to add or
        // remove. Only a removal shows a toast.
        if (!this.likeView.isChecked()) {
            this.likeView.setChecked(true);
            FavWallObject.addItem(this.activity.currentWallPager);
            return;
        }
        this.likeView.setChecked(false);
        FavWallObject.removeItem(this.activity.currentWallPager);
        ToastUtil.showLong("已取消收藏");
    }

    @Override
    public final void onSwipeDown() {
        this.activity.finish();
        ToastUtil.showLong("上下滑动返回");
    }
}
