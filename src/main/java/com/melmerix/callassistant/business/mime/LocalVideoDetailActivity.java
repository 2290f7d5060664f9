/*
 * Shows a swipeable pager of local videos and plays the video on the selected page. start packs
 * the list and the chosen video into the Intent. onCreate reads them back, builds one
 * LocalVideoItem per video for LocalVideoPagerAdapter, and 200 ms later moves the pager to the
 * chosen video. Each page selection goes through showItem, which tears down the previous page's
 * player and calls showVideo. showVideo builds a fresh IjkVideoView inside the page's holder and
 * wires the buttons, retrying every 500 ms while the item's holder reference is unset. The
 * lifecycle callbacks pause, resume and stop the player held in videoView.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission2.PermissionCallback;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.api.domain.LocalVideoDO;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.call.SetCallerShowDialogActivity;
import com.melmerix.callassistant.business.call.listener.GestureCallback;
import com.melmerix.callassistant.business.call.listener.TouchGestureListener;
import com.melmerix.callassistant.business.mime.localvideo.LocalVideoPagerAdapter;
import com.melmerix.callassistant.business.mime.localvideo.VideoDetailHolder;
import com.melmerix.callassistant.business.mime.model.LocalVideoItem;
import com.melmerix.callassistant.business.wallpaper.SetWallPaperDialogActivity;
import com.melmerix.callassistant.player.IjkVideoView;
import com.melmerix.callassistant.util.AppSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件预览
 */
public class LocalVideoDetailActivity extends BaseActivity {

    /**
     * Posts the delayed initial page selection and the showVideo retries. onDestroy removes all of
     * its callbacks, so none of them run after the activity is gone.
     */
    private Handler handler = new Handler();

    /**
     * 打开本地视频详情页
     *
     * @param context
     * @param localVideoList
     * @param localVideo
     */
    public static void start(Context context,
                             List<LocalVideoDO> localVideoList, LocalVideoDO localVideo) {
        // The extra keys must match the ones read in onCreate. The list must really be an
        // ArrayList, or the cast throws ClassCastException.
        Intent intent = new Intent(context, LocalVideoDetailActivity.class);
        intent.putParcelableArrayListExtra("extra_local_video_list", (ArrayList<? extends Parcelable>) localVideoList);
        intent.putExtra("extra_local_video", localVideo);
        context.startActivity(intent);
    }

    /**
     * Starts as the video passed in the Intent and is used to find the starting page. showItem
     * then replaces it with the selected page's video. The caller-show and wallpaper buttons read
     * it at click time, so they use whichever video is current.
     */
    LocalVideoDO currentVideo;
    /**
     * Its order fixes the page positions, because createItems maps it one to one onto pager items.
     */
    List<LocalVideoDO> videoList;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video_detail);

        Intent intent = getIntent();
        currentVideo = intent.getParcelableExtra("extra_local_video");
        videoList = intent.getParcelableArrayListExtra("extra_local_video_list");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Must run after videoList is read, because createItems iterates it.
        pagerAdapter = new LocalVideoPagerAdapter(this, createItems());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug("setPrimaryItem onPageSelected：" + position);
                // Page changes only switch playback: the old page's player is removed and the new
                // page's player is built.
                showItem(position);
            }
        });
        // The starting page is matched by videoPath rather than by object identity, because the
        // parceled Intent extras are separate copies.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when no path matches. Example: with paths a, b and c and currentVideo at
                // path b, the loop sets currentIndex to 1.
                currentIndex = 0;
                for (int i = 0; i < videoList.size(); i++) {
                    LocalVideoDO video = videoList.get(i);
                    if (currentVideo.videoPath.equals(video.videoPath)) {
                        currentIndex = i;
                        break;
                    }
                }
                viewPager.setCurrentItem(currentIndex);
                // Setting the pager to the page it already shows fires no onPageSelected, so page
                // 0 has to be shown by hand. For any other index, the listener calls showItem.
                if (currentIndex == 0) {
                    LocalVideoDetailActivity.this.showItem(currentIndex);
                }
            }
        }, 200);
    }

    /**
     * Index of the starting video, set only in the delayed runnable.
     */
    int currentIndex;
    private LocalVideoPagerAdapter pagerAdapter;
    /**
     * Null until the first showItem, so the teardown of a previous page is skipped on the first
     * call.
     */
    private LocalVideoItem currentItem;
    /**
     * The single live player. Each showVideo replaces it, and the mute listener and lifecycle
     * callbacks always act on the latest one.
     */
    IjkVideoView videoView;

    private void showItem(int position) {
        //  关闭前一个页面的播放器
        if (currentItem != null) {
            // Detaches the old player from its page before stopping it, so a swiped-away page does
            // not keep a stopped player view.
            WeakReference<VideoDetailHolder> weak = currentItem.holder;
            if (weak != null) {
                VideoDetailHolder holderTemp = weak.get();
                holderTemp.wrapperLayout.removeAllViews();
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
        // Adapter positions match videoList indexes because createItems keeps the list order.
        currentItem = pagerAdapter.getItem(position);
        currentVideo = currentItem.video;
        showVideo();
    }

    final void showVideo() {
        Logger.debug("showVideo");
        WeakReference<VideoDetailHolder> viewHolderWeakReference = currentItem.holder;
        // A null reference means the page's views are not bound to the item yet, so the else
        // branch tries again later.
        if (viewHolderWeakReference != null) {
            final VideoDetailHolder viewHolder = viewHolderWeakReference.get();
            ImageView backButton = viewHolder.backButton;
            CheckBox voiceCheckBox = viewHolder.voiceCheckBox;
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            FrameLayout wrapperLayout = viewHolder.wrapperLayout;
            if (videoView != null) {
                videoView.stopPlayback();
            }
            videoView = new IjkVideoView(LocalVideoDetailActivity.this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Clearing the wrapper first keeps exactly one player in the page even when showVideo
            // runs twice for the same item.
            wrapperLayout.removeAllViews();
            wrapperLayout.addView(videoView, params);

            String videoPath = currentItem.video.videoPath;
            videoView.setVideoPath(videoPath);
            // The video restarts when it ends, for as long as the page stays selected.
            videoView.startLooping();

            if (voiceCheckBox != null) {
                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Toggles instead of using isChecked, so each check change flips the mute
                        // state of the current videoView.
                        videoView.toggleMute();
                    }
                });
            }
            // A swipe down on the video area closes the screen.
            wrapperLayout.setOnTouchListener(new TouchGestureListener(new GestureCallback() {
                @Override
                public void onSwipeDown() {
                    finish();
                    ToastUtil.showLong("上下滑动返回");
                }

                @Override
                public void onDoubleTap() {

                }
            }));

            Button callerShowButton = viewHolder.callerShowButton;
            if (callerShowButton != null) {
                callerShowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage permission is requested on every click. The caller-show dialog
                        // opens only in onGranted, and a denial just shows a toast.
                        permissionHelper.requestStoragePermission(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                CallShowDO csdo = new CallShowDO();
                                csdo.url_video = currentVideo.videoPath;
                                csdo.category_id = "-3";
                                csdo.title = currentVideo.title;
                                SetCallerShowDialogActivity.start(activity, csdo);
                                // Called right after starting the dialog activity, so that
                                // activity slides in from the bottom.
                                overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtil.show("设置来电秀需要存储权限，请手动赋予");
                            }
                        });
                    }
                });
            }

            Button wallpaperButton = viewHolder.wallpaperButton;
            if (wallpaperButton != null) {
                wallpaperButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionHelper.requestStoragePermission(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Same flow as the caller-show button: the path and title of the
                                // video current at grant time are copied into a WallPagerDO.
                                WallPagerDO wpdo = new WallPagerDO();
                                wpdo.view_video = currentVideo.videoPath;
                                wpdo.tag = currentVideo.title;
                                SetWallPaperDialogActivity.start(activity, wpdo);
                                overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);

                            }

                            @Override
                            public void onDenied() {
                                ToastUtil.show("设置壁纸需要存储权限，请手动赋予");
                            }
                        });
                    }
                });
            }
            // The wallpaper button's visibility follows the AppSettings flag, read again each time
            // a page is shown.
            if (AppSettings.isWallPaperEnabled()) {
                wallpaperButton.setVisibility(View.VISIBLE);
            } else {
                wallpaperButton.setVisibility(View.GONE);
            }
        } else {
            Logger.debug("showVideo viewHolderWeakReference is null after 500ms showVideo");
            // Retries with no limit until the holder reference appears. Clearing the handler in
            // onDestroy is what ends a pending retry.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVideo();
                }
            }, 500);
        }
    }

    @Override
    protected void onResume() {
        Logger.debug("onResume");
        super.onResume();
        if (videoView != null) {
            // Only the current page's player exists at this point, because players on other pages
            // were already stopped when the user swiped away.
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
        // Callbacks are removed first, so a pending showVideo cannot build a new player after
        // teardown starts.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
            Logger.debug("mIjkVideoView.stop()");
        }
    }

    /**
     * Wraps each video in a LocalVideoItem whose holder is left unset here. An empty list gives an
     * empty pager.
     */
    private List<LocalVideoItem> createItems() {
        List<LocalVideoItem> items = new ArrayList<>();
        for (LocalVideoDO localVideoDO : videoList) {
            LocalVideoItem item = new LocalVideoItem();
            item.video = localVideoDO;
            items.add(item);
        }
        return items;
    }
}
