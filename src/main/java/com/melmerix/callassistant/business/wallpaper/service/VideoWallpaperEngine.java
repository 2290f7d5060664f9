/*
 * Plays the file at VideoWallpaperService.videoPath as a muted, looping live wallpaper on the
 * engine's surface. The player is created when the surface appears, paused and resumed with
 * visibility, and released when the surface goes away. A null player means there was no path or
 * the load failed, and each callback that uses it checks for null. A VolumeReceiver registered for
 * the engine's lifetime mutes or unmutes the player on request.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.privevia.assemble.log.Logger;

import java.io.IOException;

final class VideoWallpaperEngine extends WallpaperService.Engine {

    private BroadcastReceiver videoReceiver;
    /**
     * Package-private so VolumeReceiver can reach it; null before the surface exists, after a
     * failed load and after the surface is destroyed.
     */
    MediaPlayer player;
    final VideoWallpaperService service;

    VideoWallpaperEngine(VideoWallpaperService videowallpaperservice) {
        // Engine is an inner class of WallpaperService, so it needs this qualified super call to
        // bind it to its enclosing service.
        videowallpaperservice.super();
        service = videowallpaperservice;
    }
    @Override
    public final void onCreate(SurfaceHolder surfaceholder) {
        super.onCreate(surfaceholder);
        //注册广播，为了获取到音量变化的广播，待会可以在自己app里设置壁纸播放器的音量大小
        IntentFilter intentfilter = new IntentFilter("com.example.videowallpager");
        videoReceiver = new VolumeReceiver(this);
        // Registered on the service's context, so onDestroy must unregister through the same
        // service.
        service.registerReceiver(videoReceiver, intentfilter);
    }
    @Override
    public final void onDestroy() {
        //解注册广播，避免内存泄漏
        service.unregisterReceiver(videoReceiver);
        super.onDestroy();
    }
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // 没有视频路径时未创建播放器
        if (player == null) {
            return;
        }
        // Visibility only pauses and resumes; the player and its position are kept until the
        // surface is destroyed.
        if (visible) {
            player.start();
            return;
        } else {
            player.pause();
            return;
        }
    }
    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceholder) {
        super.onSurfaceCreated(surfaceholder);
        if (TextUtils.isEmpty(VideoWallpaperService.videoPath)) {
            Logger.error("VideoWallpaperService videoPath must not be null ");
            return;
        }
        player = new MediaPlayer();
        player.setSurface(surfaceholder.getSurface());
        try {
            player.setDataSource(VideoWallpaperService.videoPath);
            player.setLooping(true);
            // Starts silent; only a VolumeReceiver request raises the volume.
            player.setVolume(0.0F, 0.0F);
            // prepare() is synchronous and blocks the calling thread until the file is ready to
            // play.
            player.prepare();
            player.start();
        } catch (IOException e) {
            // A failed load releases the player at once, and the other callbacks check for null.
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceholder) {
        super.onSurfaceDestroyed(surfaceholder);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
