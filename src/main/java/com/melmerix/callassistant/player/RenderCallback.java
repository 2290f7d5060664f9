/*
 * Receives surface created, resized and destroyed events, each carrying the holder it concerns.
 */
package com.melmerix.callassistant.player;

public interface RenderCallback {
    void onSurfaceCreated(RenderHolder holder);

    void onSurfaceChanged(RenderHolder holder, int width, int height);

    void onSurfaceDestroyed(RenderHolder holder);
}
