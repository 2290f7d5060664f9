/*
 * Moves the view to prepared (2) once asynchronous preparation ends, reapplies looping, and starts
 * playback if the target is playing.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final IjkVideoView videoView;

    PreparedListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(IMediaPlayer player) {
        this.videoView.currentState = 2;
        if (this.videoView.looping && this.videoView.mediaPlayer != null) {
            this.videoView.mediaPlayer.setLooping(true);
        }

        this.videoView.videoWidth = player.getVideoWidth();
        this.videoView.videoHeight = player.getVideoHeight();
        // With a known size, the size and the stored sample aspect ratio go to the render view
        // first, and start happens only when a render view exists.
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
            if (this.videoView.renderView != null) {
                this.videoView.renderView.setVideoSize(this.videoView.videoWidth, this.videoView.videoHeight);
                this.videoView.renderView.setVideoSampleAspectRatio(this.videoView.videoSarNum, this.videoView.videoSarDen);
                if (this.videoView.targetState == 3) {
                    this.videoView.start();
                }
            }
        } else if (this.videoView.targetState == 3) {
            this.videoView.start();
        }

    }
}
