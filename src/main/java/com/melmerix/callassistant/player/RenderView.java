/*
 * Describes a video surface view that registers render callbacks and accepts rotation, video size
 * and sample aspect ratio.
 */
package com.melmerix.callassistant.player;

import android.view.View;

public interface RenderView {
    View getView();

    void release();

    void addRenderCallback(RenderCallback callback);

    void setVideoRotation(int rotation);

    void setVideoSize(int width, int height);

    void setVideoSampleAspectRatio(int sarNum, int sarDen);
}
