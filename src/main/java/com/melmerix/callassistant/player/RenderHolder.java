/*
 * Links a render view's surface to a media player through bindToMediaPlayer.
 */
package com.melmerix.callassistant.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface RenderHolder {
    RenderView getRenderView();

    void bindToMediaPlayer(IMediaPlayer mediaPlayer);
}
