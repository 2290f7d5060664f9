/*
 * Marks the view's current and target state as completed (5) when playback ends; that still counts
 * as a playback state, so start can play again.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final IjkVideoView videoView;

    CompletionListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(IMediaPlayer player) {
        this.videoView.currentState = 5;
        this.videoView.targetState = 5;
    }
}
