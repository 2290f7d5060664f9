/*
 * Presents a vertical pager of caller-show items handed over by start, opening at the item the
 * user picked. onCreate finds that item's position in the list, sets up a ViewPagerLayoutManager
 * with CallerShowBrowseListener as its page listener, and gives the list to ShowDetailItemAdapter.
 * bindPage fills the first attached page: ad items get a draw feed ad, other items get their
 * title, like state, click listeners and a looping video from a cached file or the URL. The view
 * fields bindPage stores are shared with toggleViewVisibility, and the lifecycle methods pause,
 * resume or stop the video inside attached children.
 */
package com.melmerix.callassistant.business.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FileUtils;
import com.privevia.assemble.log.Logger;
import com.privevia.shell.advertisement.tt.TTAdLoader;
import com.bluliondotcn.phone_caller_show.R;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.call.listener.TouchGestureListener;
import com.melmerix.callassistant.cache.FavCallObject;
import com.melmerix.callassistant.reward.AdConfig;
import com.melmerix.callassistant.player.IjkVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 来电秀 浏览页面
 */
public class CallerShowBrowseActivity extends BaseActivity{
    /**
     * Full list received from the intent; it is both searched for the start position and given to
     * the adapter.
     */
    private ArrayList<CallShowDO> callShowList;
    CallShowDO currentCallShow;
    /**
     * Stays 0 when no list entry matches the selected item, so the pager then opens at the first
     * page.
     */
    int currentIndex = 0;

    /**
     * Static package-level entry point, so other classes in this package can stop a page's video
     * without reaching the private method.
     */
    static void stopVideo(CallerShowBrowseActivity activity, int position) {
        activity.stopItemVideo(position);
    }

    /**
     * Both casts need the objects to be Parcelable at runtime, and the list to be an ArrayList for
     * the first cast to succeed.
     */
    public static void start(Context context, List<CallShowDO> callShowList, CallShowDO callShow){
        Intent intent = new Intent(context, CallerShowBrowseActivity.class);
        intent.putParcelableArrayListExtra("extra_domain_list", (ArrayList<? extends Parcelable>) callShowList);
        intent.putExtra("extra_domain", (Parcelable) callShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_videos_page_browse);

        Intent intent = getIntent();
        currentCallShow = intent.getParcelableExtra("extra_domain");
        callShowList = intent.getParcelableArrayListExtra("extra_domain_list");
        // Matching uses both url_video and is_ad, so an ad entry and a video entry with the same
        // URL are told apart. Example: with the pick at the third entry, the loop breaks at i = 2.
        for (int i=0; i < callShowList.size(); i++) {
            if (currentCallShow.url_video.equals(callShowList.get(i).url_video) &&
                    callShowList.get(i).is_ad == currentCallShow.is_ad) {
                currentIndex = i;
                break;
            }
        }

        recyclerView = findViewById(R.id.layout_recyclerview);
        layoutManager = new ViewPagerLayoutManager(this);
        adapter = new ShowDetailItemAdapter(this);

        layoutManager.setOnViewPagerListener(new CallerShowBrowseListener(this));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The start position is set before the data arrives, so the layout manager lays out that
        // page first once the adapter has items.
        layoutManager.scrollToPosition(currentIndex);
        adapter.setData(callShowList);

    }

    private ViewPagerLayoutManager layoutManager;
    ShowDetailItemAdapter adapter;
    RecyclerView recyclerView;

    /**
     * These four views belong to whichever page bindPage last bound; they stay null until the
     * first bind.
     */
    ImageView iconView;
    View previewView;
    View widgetView;

    View contentView;

    /**
     * Swaps the preview overlay and the widget bar, so exactly one of them shows after each call.
     * It does nothing until bindPage has stored both views.
     */
    public final void toggleViewVisibility() {
        if (previewView == null || widgetView == null) {
            return;
        }

        if (previewView.getVisibility() == View.GONE) {
            previewView.setVisibility(View.VISIBLE);
            widgetView.setVisibility(View.GONE);
        } else {
            previewView.setVisibility(View.GONE);
            widgetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index is a position among the RecyclerView's attached children, not an adapter position;
     * a missing child is logged and skipped.
     */
    private void stopItemVideo(int i) {
        View itemView = recyclerView.getChildAt(i);
        if (itemView == null) {
            Logger.debug("stopVideo ItemView == null");
            return;
        }

        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
        videoView.stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            Logger.debug("pauseVideo ItemView == null");
            return;
        }

        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            Logger.debug("resumeVideo ItemView == null");
            return;
        }

        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
        videoView.resumePlayback();
    }

    /**
     * Children 1 and 0 are stopped because during a page swipe two pages can be attached at once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopItemVideo(1);
        stopItemVideo(0);
        // Detaching the page listener keeps it from calling back into this destroyed activity.
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(null);
        }
    }

    /**
     * Binds the visible page to the given item: shows an ad for ad items, otherwise sets up the controls and plays the video.
     */
    static void bindPage(CallerShowBrowseActivity activity, CallShowDO callShow) {
        if (callShow != null) {
            // Always binds to child 0, the page currently attached first, whatever item is passed
            // in.
            View itemView = activity.recyclerView.getChildAt(0);
            if (itemView == null) {
                Logger.debug("onPageRelease ItemView == null");
                return;
            }
            activity.contentView = itemView.findViewById(R.id.rl_content);
            // Each bind first resets the page to its normal state (content and widget visible,
            // preview hidden) before the ad or video branch changes it.
            activity.contentView.setVisibility(View.VISIBLE);
            activity.widgetView = itemView.findViewById(R.id.rl_widget);
            activity.widgetView.setVisibility(View.VISIBLE);
            activity.previewView = itemView.findViewById(R.id.layout_preview_callershow);
            activity.previewView.setVisibility(View.GONE);
            FrameLayout adLayout = itemView.findViewById(R.id.fl_ad_layout);
            // Ad items hide the content and return here, so they get no video, like state or click
            // listeners. AdConfig.useFirstSlot picks which of the two slot ids the loader uses.
            if (callShow.isAd()) {
                activity.contentView.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
                String codeId = AdConfig.useFirstSlot() ? "YOUR_AD_SLOT_ID_1" : "YOUR_AD_SLOT_ID_2";
                new TTAdLoader(activity).withCodeId(codeId).withContainer(adLayout).loadDrawFeedAd();
                Logger.debug("ad show");
                return;
            }
            activity.contentView.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
            itemView.findViewById(R.id.rl_share).setOnClickListener(new CallerShowGifClickListener(activity, callShow));
            itemView.findViewById(R.id.rl_like);
            itemView.findViewById(R.id.rl_bottom);
            activity.iconView = itemView.findViewById(R.id.iv_icon);
            itemView.findViewById(R.id.fl_video_wraper);
            IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
            TextView titleView = itemView.findViewById(R.id.tv_title);
            Button setButton = itemView.findViewById(R.id.btn_set);
            titleView.setText(callShow.title);
            itemView.findViewById(R.id.iv_back).setOnClickListener(new CallerShowCloseListener(activity));
            ((CheckBox) itemView.findViewById(R.id.cb_voice)).setOnCheckedChangeListener(new CallerShowMuteToggleListener(activity, videoView));
            LikeView likeView = itemView.findViewById(R.id.checked_likeView);
            // The like heart reflects whether currentCallShow is stored as a favorite; it is
            // cleared first in both branches so a recycled page never keeps an old state.
            if (FavCallObject.getFavCallObject().isFavorite(activity.currentCallShow)) {
                likeView.setChecked(false);
                likeView.toggle();
            } else {
                likeView.setChecked(false);
            }
            String videoUrl = callShow.url_video;
            String fileName = FileUtils.getFileName(videoUrl);
            // play the cached file when the video was already downloaded
            if (FileUtils.fileExists(AppPaths.videoDir, fileName)) {
                File file = new File(AppPaths.videoDir, fileName);
                Logger.debug("已存在视频");
                // A video already playing on this page is resumed rather than reloaded, so moving
                // back to it does not restart from the beginning.
                if (!videoView.isPlaying()) {
                    videoView.setVideoPath(file.getAbsolutePath());
                } else {
                    videoView.resumePlayback();
                }
            } else if (!videoView.isPlaying()) {
                videoView.setVideoPath(videoUrl);
            } else {
                videoView.resumePlayback();
            }
            // startLooping runs on every path, after either a new path or a resume.
            videoView.startLooping();
            // Touches on the content go through a gesture detector that passes to the like
            // listener, while a long press goes to a separate listener; both act on this activity.
            activity.contentView.setOnTouchListener(new TouchGestureListener(new CallerShowLikeListener(activity, likeView)));
            activity.contentView.setOnLongClickListener(new CallerShowLongClickListener(activity));
            activity.previewView.setOnClickListener(new CallerShowClickListener(activity));
            setButton.setOnClickListener(new CallerShowSetClickListener(activity));
        }
    }

    /**
     * Setting a caller show needs storage permission; the callback gets the result and receives
     * this activity.
     */
    static void requestSetPermissions(CallerShowBrowseActivity activity) {
        activity.permissionHelper.requestStoragePermission(new CallerShowPermissionCallback(activity));
    }
}
