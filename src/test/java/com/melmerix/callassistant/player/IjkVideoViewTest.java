package com.melmerix.callassistant.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {

    private final List<MediaPlayer> players = new ArrayList<>();

    private IjkVideoView newVideoView() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return new IjkVideoView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPathIsPreparedStartedLoopedMutedPausedAndResumed() {
        String path = "/sdcard/CallerShow/video/a.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 200));
        IjkVideoView videoView = newVideoView();
        videoView.enableLooping();
        videoView.setMuted(true);
        videoView.setVideoPath(path);
        assertEquals(1, videoView.getCurrentState());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        MediaPlayer player = players.get(0);
        assertEquals(3, videoView.getCurrentState());
        assertTrue(videoView.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        videoView.pause();
        assertEquals(4, videoView.getCurrentState());
        assertFalse(player.isPlaying());
        videoView.resumePlayback();
        assertEquals(3, videoView.getCurrentState());
        assertTrue(player.isPlaying());

        videoView.toggleMute();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
    }

    @Test
    public void theVideoKeepsItsShapeWithinTheSizeItsLayoutFixes() {
        TextureRenderView view = new TextureRenderView(RuntimeEnvironment.getApplication());
        view.setVideoSize(1280, 720);
        // a fixed box: the whole video fits inside it
        view.measure(exactly(1080), exactly(1920));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(607, view.getMeasuredHeight());
        // a fixed width only
        view.measure(exactly(1080), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(607, view.getMeasuredHeight());
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void anUnreadablePathReachesTheErrorListener() {
        String path = "/sdcard/CallerShow/video/broken.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreadable"));
        IjkVideoView videoView = newVideoView();
        videoView.setVideoPath(path);
        videoView.start();

        assertEquals(-1, videoView.getCurrentState());
        assertFalse(videoView.isPlaying());
    }
}
