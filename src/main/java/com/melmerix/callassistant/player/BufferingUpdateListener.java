/*
 * Stores each buffering percentage the player reports on the view, where getBufferPercentage reads
 * it back while a player exists.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final IjkVideoView videoView;

    BufferingUpdateListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer player, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
