/*
 * Surface callback that TransparentThemeActivity registers on its holder. On creation it points
 * the activity's camera at the activity's surface holder and clears any preview callback; on every
 * surface change it reapplies the camera's current parameters and starts the preview.
 */
package com.melmerix.callassistant.business.call;

import android.hardware.Camera;
import android.view.SurfaceHolder;

final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    final TransparentThemeActivity activity;

    PreviewSurfaceCallback(TransparentThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            this.activity.camera.setPreviewDisplay(this.activity.surfaceHolder);
            this.activity.camera.setPreviewCallback(null);
        } catch (Throwable e) {
            // The error is only printed, and surfaceChanged still calls startPreview afterwards.
            e.printStackTrace();
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Camera.Parameters parameters = this.activity.camera.getParameters();
        this.activity.camera.setParameters(parameters);
        this.activity.camera.startPreview();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
