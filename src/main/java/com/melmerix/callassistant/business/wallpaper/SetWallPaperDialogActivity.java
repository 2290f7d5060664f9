/*
 * Bottom-sheet dialog activity that applies a WallPagerDO as a lock-screen or desktop wallpaper.
 * startSetWallpaper, after a one-second click guard, reuses a copy already in
 * AppPaths.WALLPAPER_DIR or a local path. Otherwise it downloads into that directory through a
 * video or image listener. A ready file becomes a WallPaperEntity saved in WallpaperStorage, with
 * sort "1" for an image and "2" for a video. For the lock screen it stops there and shows the
 * success dialog; for the desktop it applies the file through WallpaperManager or
 * VideoWallpaperService. The progress field drives the progress bar and blocks back presses while
 * a download runs.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.privevia.assemble.log.FileUtils;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.views.dialog.ImageDialogBuilder;
import com.privevia.network.download.DownloadListener;
import com.privevia.network.download.DownloadManager;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.wallpaper.service.VideoWallpaperService;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

import java.io.File;
import java.io.IOException;

public class SetWallPaperDialogActivity extends Activity {

    private RadioGroup radioGroup;
    private RadioButton lockRadio;
    private RadioButton desktopRadio;
    Button setButton;
    private ProgressBar progressBar;
    /**
     * Download percentage; 0 means idle, and values strictly between 0 and 100 mean a download is
     * running.
     */
    int progress;
    private RelativeLayout progressLayout;
    WallPagerDO wallPager;
    /**
     * true targets the lock screen, matching the lock radio that onCreate checks.
     */
    boolean isScreenLock = true;
    /**
     * Static foreground flag, set by start, onCreate and onResume and cleared in onStop; nothing
     * in this class reads it.
     */
    private static boolean isForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wall_paper_dialog);
        Intent intent = getIntent();
        wallPager = intent.getParcelableExtra("extra_wallpaperdo");
        findViewById(R.id.iv_close).setOnClickListener(new SetWallPaperCloseListener(this));
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_paper);
        lockRadio = (RadioButton) findViewById(R.id.rb_set_screenlock);
        desktopRadio = (RadioButton) findViewById(R.id.rb_set_desktop);
        radioGroup.setOnCheckedChangeListener(new SetWallPaperRadioListener(this));
        // Checked after the group listener is registered, so that listener also sees this initial
        // choice.
        lockRadio.setChecked(true);
        setButton = (Button) findViewById(R.id.btn_set_wallpager);
        setButton.setOnClickListener(new SetWallPaperStartListener(this));
        progressLayout = (RelativeLayout) findViewById(R.id.rl_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress_download);
        Window window = getWindow();
        // Full width, content height, pinned to the bottom with no decor padding, and outside taps
        // do not close it, so it behaves as a bottom sheet.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setFinishOnTouchOutside(false);
        isForeground = true;
    }

    final void onImageFileReady(File imageFile) {
        // The entry is saved before any apply step, so WallpaperStorage holds it even for the
        // desktop choice.
        WallPaperEntity newWallpaper = new WallPaperEntity();
        newWallpaper.path = imageFile.getAbsolutePath();
        newWallpaper.sort = "1";
        // The same file gets the screen or desk type depending on the target chosen when the file
        // became ready.
        newWallpaper.type = isScreenLock ? "type_screen_paper" : "type_desk_paper";
        newWallpaper.title = wallPager.tag;
        WallpaperStorage.getInstance().saveWallpaper(newWallpaper);
        if (!isScreenLock) {
            applyWallpaper(newWallpaper);
        }else {
            showSuccessDialog();
        }
    }

    private void onVideoFileReady(File videoFile) {
        WallPaperEntity newWallpaper = new WallPaperEntity();
        newWallpaper.path = videoFile.getAbsolutePath();
        // "2" marks a video; applyWallpaper uses this value to pick the live-wallpaper path.
        newWallpaper.sort = "2";
        newWallpaper.type = isScreenLock ? "type_screen_paper" : "type_desk_paper";
        newWallpaper.title = wallPager.tag;
        WallpaperStorage.getInstance().saveWallpaper(newWallpaper);
        if (!isScreenLock) {
            applyWallpaper(newWallpaper);
        }else {
            showSuccessDialog();
        }
    }

    private void applyWallpaper(WallPaperEntity wallPaperEntity) {
        // The video branch shows no dialog itself; onActivityResult shows it for request code 33
        // with RESULT_OK.
        if ("2".equals(wallPaperEntity.sort)) {
            String path = wallPaperEntity.path;
            VideoWallpaperService.setLiveWallpaper(this, path);
        } else {
            String path = wallPaperEntity.path;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(CallApplication.getAppContext());
            try {
                // decodeFile loads the whole image at full size, which setBitmap then applies as
                // the system wallpaper.
                wallpaperManager.setBitmap(BitmapFactory.decodeFile(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
            showSuccessDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, leaves the dialog open with no message.
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                showSuccessDialog();
            }
        }
    }

    private void showSuccessDialog() {
        new ImageDialogBuilder(this)
                .setTitle("设置壁纸成功")
                .setCancelable()
                .setImageResource(R.drawable.img_pop_complete)
                .setButton("确定", new SetWallPaperExitDialogListener(this))
                .create().show();
    }

    /**
     * Swaps the set button for the bar at the current progress; the caller updates progress before
     * calling.
     */
    final void showProgress() {
        setButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    long lastClickTime;

    final boolean isDownloading() {
        // For example, 0 and 100 give false and 50 gives true, so back works before a download
        // starts and after it ends.
        return progress > 0 && progress < 100;
    }

    static void downloadFile(String downloadUrl, File target, DownloadListener listener) {
        DownloadManager.getInstance().download(downloadUrl, target, listener);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored mid-download; otherwise the dialog closes with a downward exit
        // animation.
        if (isDownloading()) {
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
    }

    public static void start(Context context, WallPagerDO wallPagerDO) {
        Intent intent = new Intent(context, SetWallPaperDialogActivity.class);
        intent.putExtra("extra_wallpaperdo", (Parcelable) wallPagerDO);
        context.startActivity(intent);
        // Set right after the launch request, before the new activity's onCreate has run.
        isForeground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    private Handler handler = new Handler();

    static void deliverVideoFile(SetWallPaperDialogActivity activity, File file) {
        activity.onVideoFileReady(file);
    }

    // 已有本地文件时直接使用，否则先下载
    static void startSetWallpaper(SetWallPaperDialogActivity activity) {
        // Click guard: lastClickTime starts at 0, so the first click passes; after one accepted at
        // 5000 ms, a click at 5600 is ignored and one at 6000 passes, since 6000 minus 5000 equals
        // 1000.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - activity.lastClickTime >= 1000L) {
            activity.lastClickTime = currentTimeMillis;
            // A dynamic wallpaper uses the view_video URL; any other uses img.
            if (activity.wallPager.isDynamicWallPaper()) {
                String videoUrl = activity.wallPager.view_video;
                String fileName = FileUtils.getFileName(videoUrl);
                // A cached copy named after the URL's file name comes first, then the URL string
                // read as a local path; a download starts only when both are missing.
                if (FileUtils.fileExists(AppPaths.WALLPAPER_DIR, fileName)) {
                    File file = new File(AppPaths.WALLPAPER_DIR, fileName);
                    Logger.debug("已存在视频壁纸");
                    activity.onVideoFileReady(file);
                    return;
                }
                if (FileUtils.pathExists(videoUrl)) {
                    File file = new File(videoUrl);
                    Logger.debug("已存在视频壁纸");
                    activity.onVideoFileReady(file);
                    return;
                }
                // The target is kept on the activity so a failed download can delete the partial
                // file.
                activity.downloadTarget = FileUtils.createFile(AppPaths.WALLPAPER_DIR, fileName);
                downloadFile(videoUrl, activity.downloadTarget, new WallPaperVideoDownloadListener(activity));
                return;
            }
            String imageUrl = activity.wallPager.img;
            String fileName = FileUtils.getFileName(imageUrl);
            if (FileUtils.fileExists(AppPaths.WALLPAPER_DIR, fileName)) {
                File file = new File(AppPaths.WALLPAPER_DIR, fileName);
                Logger.debug("已存在静态壁纸");
                activity.onImageFileReady(file);
                return;
            }
            if (FileUtils.pathExists(imageUrl)) {
                File file = new File(imageUrl);
                Logger.debug("已存在静态壁纸");
                activity.onImageFileReady(file);
                return;
            }
            activity.downloadTarget = FileUtils.createFile(AppPaths.WALLPAPER_DIR, fileName);
            downloadFile(imageUrl, activity.downloadTarget, new WallPaperImageDownloadListener(activity));
        }
    }

    File downloadTarget;

    /**
     * Shown when a download fails. Progress ends first, so the set button is back and close and
     * back work again; the unfinished file goes, so the retry downloads again. The button's
     * listener decides what happens next.
     */
    static void showDownloadFailedDialog(SetWallPaperDialogActivity activity) {
        activity.progress = 0;
        activity.setButton.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.downloadTarget.delete();
        ImageDialogBuilder builder = new ImageDialogBuilder(activity);
        builder.setImageResource(R.drawable.img_pop_complete).setCancelable()
                .setTitle("壁纸下载失败，请检查网络后重试")
                .setButton("确定", new SetWallPaperRetryDialogListener(activity));
        builder.create().show();
    }
}
