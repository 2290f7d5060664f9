/*
 * Keeps the view's render holder in step with the surface lifecycle, ignoring events from any
 * render view other than the view's own. Creation binds an existing player, resizing records the
 * size and resumes a requested start, and destruction detaches the display.
 */
package com.melmerix.callassistant.player;

import android.util.Log;

final class SurfaceRenderCallback implements RenderCallback {
    final IjkVideoView videoView;

    SurfaceRenderCallback(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onSurfaceChanged(RenderHolder holder, int width, int height) {
        if (holder.getRenderView() != this.videoView.renderView) {
            Log.e(this.videoView.TAG, "onSurfaceChanged: unmatched render callback\n");
        } else {
            this.videoView.surfaceWidth = width;
            this.videoView.surfaceHeight = height;
            // start is called whenever a player exists and playing was requested; before
            // preparation start only re-records the target.
            boolean shouldStart = this.videoView.targetState == 3;
            if (this.videoView.mediaPlayer != null && shouldStart) {
                this.videoView.start();
            }

        }
    }

    @Override
    public final void onSurfaceCreated(RenderHolder holder) {
        if (holder.getRenderView() != this.videoView.renderView) {
            Log.e(this.videoView.TAG, "onSurfaceCreated: unmatched render callback");
        } else {
            // Storing the holder first lets a later setVideoPath bind to it even when no player
            // exists yet.
            this.videoView.renderHolder = holder;
            if (this.videoView.mediaPlayer != null) {
                IjkVideoView.attachDisplay(this.videoView.mediaPlayer, holder);
            }

        }
    }

    @Override
    public final void onSurfaceDestroyed(RenderHolder holder) {
        if (holder.getRenderView() != this.videoView.renderView) {
            Log.e(this.videoView.TAG, "onSurfaceDestroyed: unmatched render callback\n");
        } else {
            this.videoView.renderHolder = null;
            this.videoView.clearDisplay();
        }
    }
}
