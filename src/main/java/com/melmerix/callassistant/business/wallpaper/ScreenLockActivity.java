/*
 * Lock-screen overlay drawn over the keyguard that shows the stored screen wallpaper, either a
 * muted looping video or a still image file, under shimmer text and the current date. start
 * launches it only when a screen wallpaper exists and PhoneStateReceiver reports no active call.
 * The back key is swallowed, so it closes by a horizontal swipe or through ScreenLockReceiver.
 * That receiver is registered in onCreate for both the system-dialogs-closed action and a custom
 * FINISH action, and unregistered in onDestroy. The static isActive flag is true from onCreate
 * until onDestroy.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.image.ImageUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.melmerix.callassistant.business.call.receiver.PhoneStateReceiver;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.customviews.HorizontalSwipeFinisher;
import com.melmerix.callassistant.customviews.SwipeHorizontalLayout;
import com.melmerix.callassistant.database.entity.WallPaperEntity;
import com.melmerix.callassistant.player.IjkVideoView;
import com.melmerix.callassistant.util.AppInitUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScreenLockActivity extends BaseActivity{
    private CheckBox voiceCheckBox;
    String tag = "ScreenLockActivity";
    private ShimmerTextView shimmerText;
    private TextView dateText;
    private ImageView backgroundImage;
    IjkVideoView videoView;
    private SwipeHorizontalLayout swipeLayout;
    /**
     * Static, so it can be read without an instance; it is set at the end of onCreate and cleared
     * in onDestroy.
     */
    private static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags show the window above the keyguard and dismiss a keyguard that has no
        // security.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_screen_lock);
        shimmerText = (ShimmerTextView) findViewById(R.id.lockmain_shimmer);
        Shimmer shimmer = new Shimmer();
        shimmer.start(shimmerText);
        voiceCheckBox = (CheckBox) findViewById(R.id.cb_voice);
        voiceCheckBox.setOnCheckedChangeListener(new ScreenLockCheckListener(this));
        dateText = (TextView) findViewById(R.id.lock_date);
        // 右滑关闭Activity
        swipeLayout = (SwipeHorizontalLayout) findViewById(R.id.swipeback);
        swipeLayout.setSwipeListener(new HorizontalSwipeFinisher(this));

        // Month, day and the locale's short weekday name, fixed when the screen is created and not
        // refreshed afterwards.
        dateText.setText(new SimpleDateFormat("MM/dd/EE",Locale.getDefault()).format(System.currentTimeMillis()));

        backgroundImage = (ImageView) findViewById(R.id.locksceen_bg);
        videoView = (IjkVideoView) findViewById(R.id.ijkVideoView);

        WallPaperEntity screenWallpaper = WallpaperStorage.getInstance().getScreenWallpaper();
        // With no stored wallpaper, both the video and the image view keep the visibility the
        // layout gives them.
        if (screenWallpaper!=null) {
            if (WallpaperStorage.getInstance().isVideoType(screenWallpaper)) {
                // The player is muted and the box checked together, so the box starts in step with
                // the sound state.
                videoView.setMuted(true);
                voiceCheckBox.setChecked(true);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(screenWallpaper.path);
                videoView.startLooping();
            } else {
                videoView.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.VISIBLE);
                // The image path loads from the stored file path and hides the video view so it
                // cannot cover the image.
                ImageUtil.getInstance().loadFile(this, new File(screenWallpaper.path), backgroundImage);
            }
        }

        //标记窗口打开，关闭状态
        isActive = true;

        // From KitKat on, the layout's root stops fitting system windows, so no system-bar padding
        // is applied and the content can extend under the bars.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                ViewGroup fitWindow = (ViewGroup) contentView.getChildAt(0);
                if (fitWindow != null) {
                    fitWindow.setFitsSystemWindows(false);
                }
            }
        }
        AppInitUtil.init(this);
        //关闭锁屏页面广播
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction("com.melmerix.callassistant.business.wallpaper.ScreenLockActivity.FINISH");
        // Both the system-dialog close and the custom FINISH action reach the receiver. It must
        // be unregistered in onDestroy.
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super; the wallpaper is not reloaded for a new intent.
        super.onNewIntent(intent);
    }

    public static void start(Context context) {
        // Both conditions are checked on every call, so nothing opens during a call or with no
        // screen wallpaper stored.
        if(WallpaperStorage.getInstance().getScreenWallpaper()!=null&& !PhoneStateReceiver.callActive){
            Intent intent = new Intent(context, ScreenLockActivity.class);
            // Needed because the caller's context may not be an activity, and a non-activity
            // context can only start an activity into a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        //拦截返回键
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView!=null){
            videoView.resumePlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused rather than stopped, so onResume can continue the same video.
        if (videoView!=null){
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView!=null){
            videoView.stopPlayback();
        }
        unregisterReceiver(finishReceiver);
        // Cleared after the receiver is gone, marking the overlay as closed.
        isActive = false;
    }

    // 锁屏窗口广播退出
    private BroadcastReceiver finishReceiver = new ScreenLockReceiver(this);
    private IntentFilter intentFilter;
}
