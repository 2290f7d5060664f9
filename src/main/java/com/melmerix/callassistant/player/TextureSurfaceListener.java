package com.melmerix.callassistant.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.ISurfaceTextureHost;

/**
 * Hands TextureRenderView's SurfaceTexture to its render callbacks as a RenderHolder, so the
 * player draws into it; and takes a texture back from a player that kept it (ISurfaceTextureHost).
 */
final class TextureSurfaceListener implements TextureView.SurfaceTextureListener, ISurfaceTextureHost {
    private final TextureRenderView renderView;
    private final List<RenderCallback> callbacks = new ArrayList<>();
    private SurfaceTexture surfaceTexture;
    private boolean sizeKnown;
    private int width;
    private int height;
    /** False while a player holds the texture: then the view must not release it. */
    private boolean ownSurfaceTexture = true;
    private boolean detaching;

    TextureSurfaceListener(TextureRenderView renderView) {
        this.renderView = renderView;
    }

    /** A callback added after the surface exists hears of it at once. */
    void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
        if (surfaceTexture != null) {
            RenderHolder holder = holder();
            callback.onSurfaceCreated(holder);
            if (sizeKnown) {
                callback.onSurfaceChanged(holder, width, height);
            }
        }
    }

    /** A player takes the texture over (TextureRenderHolder): it hands it back when done. */
    void release() {
        ownSurfaceTexture = false;
    }

    /** Before the view leaves its window: a texture handed back from now on is released. */
    void prepareDetach() {
        detaching = true;
    }

    /** After the view left its window: its texture went with it. */
    void clearWindow() {
        surfaceTexture = null;
        sizeKnown = false;
    }

    private RenderHolder holder() {
        return new TextureRenderHolder(renderView, surfaceTexture);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        sizeKnown = false;
        detaching = false;
        RenderHolder holder = holder();
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceCreated(holder);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        sizeKnown = true;
        this.width = width;
        this.height = height;
        RenderHolder holder = holder();
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceChanged(holder, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = surface;
        sizeKnown = false;
        RenderHolder holder = holder();
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceDestroyed(holder);
        }
        return ownSurfaceTexture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** The view keeps showing its current texture; any other, or any after detaching, is freed. */
    @Override
    public void releaseSurfaceTexture(SurfaceTexture surface) {
        if (surface == null) {
            return;
        }
        if (detaching || surface != surfaceTexture) {
            surface.release();
        } else {
            ownSurfaceTexture = true;
        }
    }
}
