/*
 * Moves the view's current and target state to error (-1) and returns true in every case; isReady
 * is called only when an error handler is set.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class ErrorListener implements IMediaPlayer.OnErrorListener {
    final IjkVideoView videoView;

    ErrorListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onError(IMediaPlayer player, int what, int extra) {
        this.videoView.currentState = -1;
        this.videoView.targetState = -1;
        return this.videoView.errorHandler != null && this.videoView.errorHandler.isReady() || true;
    }
}
