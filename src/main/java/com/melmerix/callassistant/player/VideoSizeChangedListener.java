/*
 * Copies the player's current video size and sample aspect ratio onto the view, reading them from
 * the player rather than from the callback arguments.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final IjkVideoView videoView;

    VideoSizeChangedListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen) {
        this.videoView.videoWidth = player.getVideoWidth();
        this.videoView.videoHeight = player.getVideoHeight();
        this.videoView.videoSarNum = player.getVideoSarNum();
        this.videoView.videoSarDen = player.getVideoSarDen();
        // A zero width or height leaves the render view and layout untouched; otherwise the new
        // size and ratio go to the render view and a layout pass is requested.
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
            if (this.videoView.renderView != null) {
                this.videoView.renderView.setVideoSize(this.videoView.videoWidth, this.videoView.videoHeight);
                this.videoView.renderView.setVideoSampleAspectRatio(this.videoView.videoSarNum, this.videoView.videoSarDen);
            }

            this.videoView.requestLayout();
        }

    }
}
