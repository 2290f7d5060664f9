/*
 * Reacts to info events from the player: for codes 3 and 10008 it pauses the view if a pause was
 * requested, and for 10001 it takes the extra value as the video rotation and forwards it to the
 * render view; it returns true for every event.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoListener implements IMediaPlayer.OnInfoListener {
    final IjkVideoView videoView;

    InfoListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onInfo(IMediaPlayer player, int what, int extra) {
        if (what == 3) {
            if (this.videoView.targetState == 4) {
                this.videoView.pause();
            } else {
                Readiness handler = this.videoView.errorHandler;
            }
        } else if (what == 10001) {
            this.videoView.videoRotation = extra;
            if (this.videoView.renderView != null) {
                this.videoView.renderView.setVideoRotation(extra);
            }
        } else if (what == 10008 && this.videoView.targetState == 4) {
            this.videoView.pause();
        }

        return true;
    }
}
