/*
 * Connects a media player to the texture owned by a TextureRenderView. Players that manage their
 * own SurfaceTexture either keep theirs, which the view then adopts, or receive this holder's
 * texture along with the view's listener as host. Any other player gets a new Surface wrapped
 * around the texture.
 */
package com.melmerix.callassistant.player;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.ISurfaceTextureHolder;

final class TextureRenderHolder implements RenderHolder{
    private TextureRenderView renderView;
	private SurfaceTexture surfaceTexture;

    TextureRenderHolder(TextureRenderView renderView,SurfaceTexture surface) {
        this.renderView = renderView;
        this.surfaceTexture = surface;
    }

    /*
     * 绑定mediaplayer
     */
	@Override
	public final void bindToMediaPlayer(IMediaPlayer mp) {

        Log.i("TextureRenderView", "bindToMediaPlayer : 0 mp="+mp);

		// A null player is ignored and nothing is bound.
		if (mp == null)
			return;

		if (mp instanceof ISurfaceTextureHolder) {


            Log.i("TextureRenderView", "bindToMediaPlayer : 1");

            ISurfaceTextureHolder textureHolder = (ISurfaceTextureHolder) mp;
            // The view's listener is released before the texture is chosen, whichever branch
            // follows.
            renderView.surfaceListener.release();
            SurfaceTexture surfaceTexture = textureHolder.getSurfaceTexture();

			// If the player already holds a texture, the view switches to it so that existing
			// frames keep rendering.
			if (surfaceTexture != null) {
				renderView.setSurfaceTexture(surfaceTexture);
			} else {
                textureHolder.setSurfaceTexture(this.surfaceTexture);
                textureHolder.setSurfaceTextureHost(renderView.surfaceListener);
			}
            
        }else{

            Log.i("TextureRenderView", "bindToMediaPlayer : 2");
            // Passing null here clears the player's output when this holder has no texture.
            mp.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));

        }
	}

	@Override
	public final RenderView getRenderView() {
		return renderView;
	}

}
