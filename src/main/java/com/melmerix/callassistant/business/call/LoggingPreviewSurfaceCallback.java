/*
 * Surface callback that sends the transparent theme activity's camera preview to its surface
 * holder. Once the surface exists it attaches the display and clears any preview callback; on each
 * size or format change it reapplies the current parameters and starts the preview.
 */
package com.melmerix.callassistant.business.call;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

final class LoggingPreviewSurfaceCallback implements SurfaceHolder.Callback {
    final TransparentThemeActivity activity;

    LoggingPreviewSurfaceCallback(TransparentThemeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"LongLogTag"})
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            this.activity.camera.setPreviewDisplay(this.activity.surfaceHolder);
            this.activity.camera.setPreviewCallback(null);
        } catch (Throwable e) {
            Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", e);
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Camera.Parameters parameters = this.activity.camera.getParameters();
        this.activity.camera.setParameters(parameters);
        this.activity.camera.startPreview();
    }

    /**
     * Nothing is done here; the camera is released in the activity's onDestroy.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
