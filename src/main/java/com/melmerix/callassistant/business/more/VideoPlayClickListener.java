/*
 * Play button handler that toggles a row's player: a playing video is paused, a video whose state
 * code is 4 is resumed, and any other state loads the captured path.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

import com.melmerix.callassistant.player.IjkVideoView;

final class VideoPlayClickListener implements View.OnClickListener {

  VideoPlayClickListener(
   MyHeadWidgetAdapter callShowAdapter,
   IjkVideoView videoView,
   String videoPath) {
    this.adapter = callShowAdapter;
    this.videoView = videoView;
    this.path = videoPath;
  }

  @Override
  public final void onClick(View view) {
    if (videoView.isPlaying()) {
      videoView.pause();
      // Pausing returns early, so the other players are paused only when this one starts or loads.
      return;
    } else {
      if (videoView.getCurrentState() == 4) {
        videoView.start();
      } else {
        videoView.setVideoPath(path);
      }
    }
    adapter.pauseOtherVideos(videoView);
  }

  final MyHeadWidgetAdapter adapter;

  final IjkVideoView videoView;

  final String path;


}
