/*
 * Receives seek completion from the player and does nothing with it, so seeks leave both view
 * states unchanged.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final IjkVideoView videoView;

    SeekCompleteListener(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onSeekComplete(IMediaPlayer player) {
    }
}
