/*
 * Full-screen pager of wallpaper videos opened on one chosen wallpaper. onCreate reads the chosen
 * WallPagerDO and the list from intent extras and wraps each item in a WallpaperHolder for
 * WallPaperPagerAdapter. It then posts, 200 ms later, a task that selects the starting page.
 * showPage detaches the previous page's player and hands off to showVideo. showVideo needs the
 * page's bound view holder and reposts itself every 500 ms until that holder exists. videoView,
 * currentHolder and currentWallPager describe the page on screen. The lifecycle methods pause,
 * resume and stop that one player, and onDestroy drops every pending handler task.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.call.listener.TouchGestureListener;
import com.melmerix.callassistant.business.wallpaper.adapter.PageViewHolder;
import com.melmerix.callassistant.business.wallpaper.adapter.WallPaperPagerAdapter;
import com.melmerix.callassistant.business.wallpaper.holder.WallpaperHolder;
import com.melmerix.callassistant.cache.FavWallObject;
import com.melmerix.callassistant.customviews.SwipeVerticalLayout;
import com.melmerix.callassistant.customviews.VerticalSwipeFinisher;
import com.melmerix.callassistant.player.IjkVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PaperDetailActivity extends BaseActivity {

    ViewPager viewPager;
    private WallPaperPagerAdapter pagerAdapter;
    /**
     * Index in wallPagerList of the wallpaper passed in, or 0 when none matches.
     */
    int currentIndex;
    private IjkVideoView videoView;
    private WallpaperHolder currentHolder;
    /**
     * buildHolders iterates this list directly, so a missing extra makes the for-each throw a
     * NullPointerException.
     */
    ArrayList<WallPagerDO> wallPagerList;
    WallPagerDO currentWallPager;
    SwipeVerticalLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_detail);
        Intent intent = getIntent();
        currentWallPager = intent.getParcelableExtra("extra_wallpagerdo");
        wallPagerList = intent.getParcelableArrayListExtra("extra_wallpagerdo_list");
        // 滑动关闭
        swipeLayout = (SwipeVerticalLayout) findViewById(R.id.swipeVerticalLayout);
        swipeLayout.setSwipeListener(new VerticalSwipeFinisher(this));
        // 内容显示
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnTouchListener(new PaperDetailTouchListener(this));
        pagerAdapter = new WallPaperPagerAdapter(this, buildHolders());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PaperPageChangeListener(this));
        // Selecting the first page is deferred 200 ms on the main-thread handler; onDestroy
        // removes this task if the activity closes first.
        handler.postDelayed(new PaperDetailInitialPageTask(this), 200);

        // 详情页设置窗口亮度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Brightness is 0.75 of full scale and applies to this window only, so it ends when the
        // window goes away.
        layoutParams.screenBrightness = 0.75f;//设置当前activity的屏幕亮度
        window.setAttributes(layoutParams);
    }

    /**
     * Created during construction on the main thread, so every posted task runs on the UI thread
     * and can touch views.
     */
    private Handler handler = new Handler();

    /**
     * 切换页面
     *
     * @param page
     */
    private void showPage(int page) {
        // 断开原有的videoView
        if (currentHolder != null) {
            WeakReference<PageViewHolder> viewHolderRef = currentHolder.viewHolderRef;
            if (viewHolderRef != null) {
                // The old page's container is emptied before its player stops, so no earlier page
                // keeps a video view attached.
                viewHolderRef.get().container.removeAllViews();
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }

        // 取出新的holder
        currentHolder = pagerAdapter.getPage(page);
        // currentWallPager now follows the visible page; showVideo uses it for the favorite state.
        currentWallPager = currentHolder.wallpaper;
        showVideo();
    }


    final void showVideo() {
        Logger.debug("showVideo");
        // viewHolderRef stays null until the page's view holder is bound. Until then showVideo
        // retries every 500 ms, with no upper limit.
        WeakReference<PageViewHolder> viewHolderRef = currentHolder.viewHolderRef;
        if (viewHolderRef != null) {
            PageViewHolder holder = viewHolderRef.get();
            ImageView backButton = holder.backButton;
            if (backButton != null) {
                backButton.setOnClickListener(new PaperDetailCloseListener(this));
            }
            // 红心
            final LikeView likeView = holder.likeView;
            // A favorite is first unchecked and then reaches the checked state through toggle; any
            // other wallpaper stays unchecked.
            if (FavWallObject.getFavWallObject().isFavorite(currentWallPager)) {
                likeView.setChecked(false);
                likeView.toggle();
            } else {
                likeView.setChecked(false);
            }

            // 视频显示
            final FrameLayout container = holder.container;
            // A fresh player is made on every call. The previous one is stopped here too, since a
            // pending retry can run after showPage has already made one.
            if (videoView != null) {
                videoView.stopPlayback();
            }
            videoView = new IjkVideoView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.removeAllViews();
            container.addView(videoView,layoutParams);
            // The URL comes from the holder's own wallpaper, played in a loop.
            videoView.setVideoPath(currentHolder.wallpaper.view_video);
            videoView.startLooping();
            // Taps on the video area go through TouchGestureListener to a PaperDetailLikeListener
            // bound to this page's like view.
            container.setOnTouchListener(new TouchGestureListener(new PaperDetailLikeListener(this,likeView)));

            Button setButton = holder.setButton;
            if (setButton != null) {
                setButton.setOnClickListener(new PaperDetailSetClickListener(this));
            }
        } else {
            Logger.debug("showVideo viewHolderWeakReference is null after 500ms showVideo");
            handler.postDelayed(new PaperDetailShowVideoTask(this), 500); // 间隔500ms再次尝试获取viewholder
        }
    }

    private List<WallpaperHolder> buildHolders() {
        // One holder per wallpaper in list order, so adapter page i holds wallPagerList item i;
        // viewHolderRef is not set here.
        List<WallpaperHolder> list = new ArrayList<WallpaperHolder>();
        for (WallPagerDO wpdo : wallPagerList) {
            WallpaperHolder newHolder = new WallpaperHolder();
            newHolder.wallpaper = wpdo;
            list.add(newHolder);
        }
        return list;
    }

    @Override
    protected void onResume() {
        Logger.debug("onResume");
        super.onResume();
        // Before the first showVideo there is no player, so a resume then does nothing.
        if (videoView != null) {
            videoView.resumePlayback();
            Logger.debug("mIjkVideoView.resume()");
        }
    }

    @Override
    protected void onPause() {
        Logger.debug("onPause");
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            Logger.debug("mIjkVideoView.pause()");
        }
    }

    @Override
    protected void onStop() {
        Logger.debug("onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("onDestroy");
        // Drops the pending initial-page and retry tasks so none of them runs against destroyed
        // views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
            Logger.debug("mIjkVideoView.stop()");
        }
    }

    static void switchPage(PaperDetailActivity activity, int page) {
        activity.showPage(page);
    }

    // 定位到传入壁纸所在的页，第0页时直接显示
    static void selectInitialPage(PaperDetailActivity activity) {
        // Matches by view_video string and takes the first hit; with five items and a match at
        // index 3, currentIndex is 3.
        activity.currentIndex = 0;
        for (int i = 0; i < activity.wallPagerList.size(); i++) {
            if (activity.currentWallPager.view_video.equals(activity.wallPagerList.get(i).view_video)) {
                activity.currentIndex = i;
                break;
            }
        }
        activity.viewPager.setCurrentItem(activity.currentIndex);
        // ViewPager reports no page change when it is asked for the page it already shows, so page
        // 0 has to be shown directly; other pages are left to the registered page-change listener.
        if (activity.currentIndex == 0) {
            activity.showPage(activity.currentIndex);
        }
    }

    /**
     * The set dialog opens from PaperDetailPermissionCallback once storage permission is granted.
     */
    void requestSetWallPaper() {
        permissionHelper.requestStoragePermission(new PaperDetailPermissionCallback(this));
    }

    static void postRetry(PaperDetailActivity activity) {
        // Posts with no delay, unlike the 500 ms retry in showVideo.
        activity.handler.post(new PaperDetailShowVideoTask(activity));
    }
}
