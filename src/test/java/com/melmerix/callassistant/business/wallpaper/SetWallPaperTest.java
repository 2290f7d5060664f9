package com.melmerix.callassistant.business.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcelable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.wallpaper.service.VideoWallpaperService;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetWallPaperTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Repositories.forget();
    }

    /**
     * The browser's set button opens the bottom dialog: the lock screen keeps the downloaded video;
     * the desktop gets it as the live wallpaper, which plays it muted and looping.
     */
    @Test
    public void theBrowsersWallpaperIsSetOnTheLockScreenAndAsTheLiveDesktop() throws Exception {
        WallPagerDO star = wallPaper("星空", "wall1", false);
        ArrayList<WallPagerDO> list = new ArrayList<>();
        list.add(star);
        list.add(wallPaper("广告", "", true));
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        WallPaperBrowseActivity.start(grid, list, star);
        WallPaperBrowseActivity browser = Robolectric.buildActivity(WallPaperBrowseActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = browser.recyclerView.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("星空", title.getText().toString());

        browser.recyclerView.getChildAt(0).findViewById(R.id.btn_set).performClick();
        SetWallPaperDialogActivity dialog = Robolectric.buildActivity(SetWallPaperDialogActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        assertNotEquals(((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor(),
                ((TextView) dialog.findViewById(R.id.rb_set_screenlock)).getCurrentTextColor());
        dialog.findViewById(R.id.btn_set_wallpager).performClick();
        MainLooper.idleUntil(() -> WallpaperStorage.getInstance().getScreenWallpaper() != null);
        WallPaperEntity lock = WallpaperStorage.getInstance().getScreenWallpaper();
        File video = new File(AppPaths.WALLPAPER_DIR, "wall1.mp4");
        assertEquals(video.getAbsolutePath(), lock.path);
        assertTrue(video.length() > 0);
        assertEquals("2", lock.sort);
        assertEquals("星空", lock.title);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // again for the desktop: the copy already downloaded goes to the live wallpaper chooser
        browser.recyclerView.getChildAt(0).findViewById(R.id.btn_set).performClick();
        dialog = Robolectric.buildActivity(SetWallPaperDialogActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        dialog.findViewById(R.id.rb_set_desktop).performClick();
        dialog.findViewById(R.id.btn_set_wallpager).performClick();
        assertEquals(video.getAbsolutePath(), WallpaperStorage.getInstance().getDeskWallpaper().path);
        ShadowActivity.IntentForResult chooser = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(dialog, VideoWallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        WallpaperService.Engine engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        SurfaceView surface = new SurfaceView(dialog);
        engine.onCreate(surface.getHolder());
        engine.onSurfaceCreated(surface.getHolder());
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());

        // after a restart the system makes the engine in a new process: the saved desktop names the video
        Field path = VideoWallpaperService.class.getDeclaredField("videoPath");
        path.setAccessible(true);
        path.set(null, null);
        engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onCreate(surface.getHolder());
        engine.onSurfaceCreated(surface.getHolder());
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    /** A failed download leaves no file behind, so the retry downloads again, and ends progress, so back closes. */
    @Test
    public void aFailedDownloadLeavesNoFileAndEndsProgress() throws Exception {
        Intent intent = new Intent().putExtra("extra_wallpaperdo", (Parcelable) wallPaper("流星", "nosuch", false));
        SetWallPaperDialogActivity dialog = Robolectric.buildActivity(SetWallPaperDialogActivity.class, intent).setup().get();
        dialog.findViewById(R.id.btn_set_wallpager).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && "壁纸下载失败，请检查网络后重试".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text)).getText().toString()));
        assertFalse(new File(AppPaths.WALLPAPER_DIR, "nosuch.mp4").exists());

        // a download that breaks off half way
        WallPaperVideoDownloadListener download = new WallPaperVideoDownloadListener(dialog);
        download.onProgress(40, 100);
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        download.onError(new IOException("connection reset"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_set_wallpager).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
    }

    private static WallPagerDO wallPaper(String tag, String media, boolean ad) {
        WallPagerDO wallPaper = new WallPagerDO();
        wallPaper.tag = tag;
        wallPaper.is_ad = ad;
        wallPaper.img = media.isEmpty() ? "" : "http://content.example/media/" + media + ".png";
        wallPaper.view_video = media.isEmpty() ? "" : "http://content.example/media/" + media + ".mp4";
        return wallPaper;
    }
}
