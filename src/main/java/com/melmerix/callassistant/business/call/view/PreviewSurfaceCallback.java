/*
 * Surface callback that binds the owning view's open camera to its preview surface. surfaceCreated
 * attaches the display and logs any failure, and surfaceChanged starts the preview. Both methods
 * read owner.camera and owner.surfaceHolder, so startPreview must assign both before it registers
 * this callback.
 */
package com.melmerix.callassistant.business.call.view;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceHolder;

final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

  final IncomingCallView owner;

  PreviewSurfaceCallback(IncomingCallView incomingCallView) {
    this.owner = incomingCallView;
  }

  public void surfaceCreated(@NonNull SurfaceHolder holder) {
    Log.d("TransparentTheme111111", "surfaceCreated");
    try {
      owner.camera.setPreviewDisplay(owner.surfaceHolder);
    } catch (Throwable throwable) {
      Log.e("TransparentTheme111111", "Exception in setPreviewDisplay()", throwable);
    }
  }

  public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    owner.camera.startPreview();
    Log.d("TransparentTheme111111", "surfaceChanged");

  }

  public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    Log.d("TransparentTheme111111", "surfaceDestroyed");
  }

}
