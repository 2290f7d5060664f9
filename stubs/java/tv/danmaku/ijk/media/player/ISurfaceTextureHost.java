/*
 * Stand-in for ijkplayer's ISurfaceTextureHost (ijkplayer-java, not served): the view that a
 * texture-holding player hands its SurfaceTexture back to when it is done with it.
 */
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {

    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
