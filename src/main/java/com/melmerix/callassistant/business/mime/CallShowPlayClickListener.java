/*
 * Handles the play button for one caller-show row. It toggles that row's preview, or opens the
 * transparent-theme screen for transparent entries. After resuming or loading, it has the adapter
 * pause every other recorded preview.
 */
package com.melmerix.callassistant.business.mime;

import android.view.View;

import com.melmerix.callassistant.business.call.TransparentThemeActivity;
import com.melmerix.callassistant.business.call.overlay.CameraOverlay;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.player.IjkVideoView;

final class CallShowPlayClickListener implements View.OnClickListener {
   final CallerShowEntity callShow;
   final IjkVideoView videoView;
   final CallShowAdapter adapter;
   final String path;

   CallShowPlayClickListener(CallShowAdapter adapter, CallerShowEntity callShow, IjkVideoView videoView, String path) {
      this.adapter = adapter;
      this.callShow = callShow;
      this.videoView = videoView;
      this.path = path;
   }

   @Override
   public final void onClick(View view) {
      // Transparent-theme entries open the transparent theme screen instead of playing.
      if (CameraOverlay.isTransparentTheme(this.callShow)) {
         TransparentThemeActivity.start(this.adapter.context);
         return;
      }
      if (this.videoView.isPlaying()) {
         this.videoView.pause();
         return;
      }
      // In state 4 the loaded video is resumed with start(). Any other non-playing state passes
      // path to setVideoPath again.
      if (this.videoView.getCurrentState() == 4) {
         this.videoView.start();
      } else {
         this.videoView.setVideoPath(this.path);
      }

      // Reached only after a resume or reload; the pause and transparent branches return early and
      // leave other rows untouched.
      this.adapter.pauseOtherVideos(this.videoView);
   }
}
