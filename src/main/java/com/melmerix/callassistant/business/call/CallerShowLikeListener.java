/*
 * Gesture callback for the browse activity. A double tap flips the like view and adds or removes
 * the activity's current caller show in favourites. A downward swipe closes the activity.
 */
package com.melmerix.callassistant.business.call;

import com.privevia.assemble.log.ToastUtil;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.business.call.listener.GestureCallback;
import com.melmerix.callassistant.cache.FavCallObject;

final class CallerShowLikeListener implements GestureCallback {
    final CallerShowBrowseActivity activity;
    final LikeView likeView;

    CallerShowLikeListener(CallerShowBrowseActivity activity, LikeView likeView) {
        this.activity = activity;
        this.likeView = likeView;
    }

    @Override
    public final void onDoubleTap() {
        // The like view's checked state picks the action, so it has to match the favourite status
        // when the page is bound; only removal shows a toast.
        if(!this.likeView.isChecked()){
            this.likeView.setChecked(true);
            FavCallObject.addItem(this.activity.currentCallShow);
        }else{
            this.likeView.setChecked(false);
            FavCallObject.removeItem(this.activity.currentCallShow);
            ToastUtil.showLong("已取消收藏");
        }
    }

    @Override
    public final void onSwipeDown() {
        this.activity.finish();
        ToastUtil.showLong("上下滑动返回");
    }
}
