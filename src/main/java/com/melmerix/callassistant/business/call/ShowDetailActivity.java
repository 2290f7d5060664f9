/*
 * Shows a pager of caller show videos passed in the intent, with only the selected page playing.
 * onCreate wraps each item in a holder, and after a 200 ms delay locateInitialItem finds the page
 * whose video URL matches the passed item. Pager selections go through selectItem, which stops the
 * old page's player and calls showVideo; showVideo waits for the page's view holder, wires its
 * controls and starts a looping player, using a local file when one exists. Lifecycle callbacks
 * pause, resume and stop the single shared player, and the set button leads through a storage
 * permission request to the set dialog.
 */
package com.melmerix.callassistant.business.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FileUtils;
import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.call.adapter.ShowPagerAdapter;
import com.melmerix.callassistant.business.call.adapter.ShowViewHolder;
import com.melmerix.callassistant.business.call.listener.TouchGestureListener;
import com.melmerix.callassistant.business.call.model.CallShowHolder;
import com.melmerix.callassistant.cache.FavCallObject;
import com.melmerix.callassistant.player.IjkVideoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShowDetailActivity extends BaseActivity {

    ViewPager pager;
    /**
     * Item on screen; replaced on each selection and read by the like and permission callbacks.
     */
    CallShowDO currentCallShow;
    List<CallShowDO> callShowList;
    private ShowPagerAdapter adapter;
    /**
     * Holder of the selected page; null until the first selectItem call.
     */
    private CallShowHolder currentItem;
    /**
     * The single player in use; each showVideo replaces it, and the lifecycle methods act on
     * whichever player is current.
     */
    IjkVideoView videoView;
    /**
     * Posts the delayed load and the showVideo retries; onDestroy clears all of its pending tasks.
     */
    Handler handler = new Handler();
    /**
     * Index chosen by locateInitialItem; it stays 0 when no URL matches.
     */
    int currentPosition;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);

        Intent intent = getIntent();
        // Both extras are required: buildItemList iterates the list, and locateInitialItem reads
        // this item's url_video.
        currentCallShow = intent.getParcelableExtra("extra_callshowdo");
        callShowList = intent.getParcelableArrayListExtra("extra_callshowdo_list");

        pager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new ShowPagerAdapter(this, buildItemList());

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ShowDetailPageListener(this));

        // locateInitialItem runs 200 ms later on the handler, after onCreate returns and the
        // adapter is attached.
        handler.postDelayed(new ShowDetailLoadTask(this), 200);
        gestureDetector = new GestureDetector(this, new ShowDetailGestureListener(this));
    }

    /**
     * Switches playback to the page at position: clears the previous page's video container and
     * stops its player, then stores the new holder and item and binds them through showVideo.
     */
    void selectItem(int position) {
        if (currentItem != null) {
            WeakReference<ShowViewHolder> viewHolderWeakReference = currentItem.viewHolderRef;
            if (viewHolderWeakReference != null) {
                ShowViewHolder viewHolder = viewHolderWeakReference.get();
                FrameLayout videoContainer = viewHolder.videoWrapper;
                videoContainer.removeAllViews();
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
        currentItem = adapter.getItem(position);
        currentCallShow = currentItem.callShow;
        showVideo();
    }

    /**
     * Binds the controls and a new player to the current page's holder. While viewHolderRef is still
     * null, this reposts itself every 500 ms until the pager has bound the page.
     */
    final void showVideo() {
        Logger.debug("showVideo");
        WeakReference<ShowViewHolder> viewHolderWeakReference = currentItem.viewHolderRef;
        if (viewHolderWeakReference != null) {
            ShowViewHolder viewHolder = viewHolderWeakReference.get();
            ImageView backView = viewHolder.backView;
            CheckBox playToggleView = viewHolder.voiceBox;
            if (backView != null) {
                backView.setOnClickListener(new ShowDetailCloseListener(this));
            }
            if (playToggleView != null) {
                playToggleView.setOnCheckedChangeListener(new ShowDetailMuteToggleListener(this));
            }

            LikeView likeView = viewHolder.likeView;
            // For a favourite the view is unchecked and then toggled to checked; otherwise it
            // stays unchecked, so the double-tap handler starts from the stored favourite state.
            if(FavCallObject.getFavCallObject().isFavorite(currentCallShow)){
                likeView.setChecked(false);
                likeView.toggle();
            }else{
                likeView.setChecked(false);
            }
            FrameLayout videoContainer = viewHolder.videoWrapper;
            // The old player is stopped before a new one is made for this page, so only one plays.
            if (videoView != null) {
                videoView.stopPlayback();
            }
            videoView = new IjkVideoView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoContainer.removeAllViews();
            videoContainer.addView(videoView, params);
            // A cached copy in videoDir (where the set dialog downloads), named from the URL, is
            // preferred. Without one the video streams from url_video.
            String fileName = FileUtils.getFileName(currentItem.callShow.url_video);

            if (FileUtils.fileExists(AppPaths.videoDir, fileName)) {
                File videoFile = new File(AppPaths.videoDir, fileName);
                Logger.debug("已存在视频");
                videoView.setVideoPath(videoFile.getAbsolutePath());
            } else {
                videoView.setVideoPath(currentItem.callShow.url_video);
            }
            // Loops the clip until the page changes or the activity stops it.
            videoView.startLooping();

            // Touches on the video area go to a gesture listener that turns double taps into like
            // toggles and downward swipes into closing the screen.
            videoContainer.setOnTouchListener(new TouchGestureListener(new ShowDetailLikeListener(this, likeView)));

            Button setButton = viewHolder.setButton;
            if (setButton != null) {
                setButton.setOnClickListener(new SetCallerShowClickListener(this));
            }

        } else {
            Logger.debug("showVideo viewHolderWeakReference is null after 500ms showVideo");
            handler.postDelayed(new ShowDetailShowVideoTask(this), 500);
        }
    }

    /**
     * Wraps each item in its own holder, in list order, so pager positions match callShowList
     * indices.
     */
    private List<CallShowHolder> buildItemList() {
        List<CallShowHolder> list = new ArrayList<>();
        for (CallShowDO callShow : callShowList) {
            CallShowHolder item = new CallShowHolder();
            item.callShow = callShow;
            list.add(item);
        }
        return list;
    }

    @Override
    protected void onResume() {
        Logger.debug("onResume");
        super.onResume();
        if (videoView != null) {
            // Picks up the player that onPause paused.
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
        super.onDestroy();
        // Pending load and retry tasks are removed first so that none of them runs showVideo after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
            Logger.debug("mIjkVideoView.stop()");
        }
    }

    /**
     * Picks the first page whose url_video equals the passed item's. Example: a list [A, B, C]
     * with B passed gives currentPosition 1; when nothing matches it stays 0.
     */
    void locateInitialItem() {
        currentPosition = 0;
        for (int i = 0; i < callShowList.size(); i++) {
            CallShowDO io = callShowList.get(i);
            if (currentCallShow.url_video.equals(io.url_video)) {
                currentPosition = i;
                break;
            }
        }
        pager.setCurrentItem(currentPosition);
        // setCurrentItem(0) on a pager already at 0 fires no page selection, so the first page is
        // selected directly here; other indices arrive through ShowDetailPageListener.
        if (currentPosition == 0) {
            selectItem(currentPosition);
        }
    }


    /**
     * The callback opens the set dialog for the current item once storage permission is granted.
     */
    void requestStoragePermission() {
        permissionHelper.requestStoragePermission(new ShowDetailSetCallerShowPermissionCallback(this));
    }
}
