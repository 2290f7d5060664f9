/*
 * Stand-in for ijkplayer's ISurfaceTextureHolder (ijkplayer-java, not served): a player that
 * draws into a SurfaceTexture it keeps. IjkMediaPlayer (the stand-in) is not one; the app's
 * player code checks for it.
 */
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHolder {

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTextureHost(ISurfaceTextureHost host);
}
