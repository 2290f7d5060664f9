/*
 * Check-change handler that toggles mute on the player passed in when it was created. It ignores
 * the new checked value, so the box and the mute state stay matched only while every change
 * reaches this handler.
 */
package com.melmerix.callassistant.business.call;

import android.widget.CompoundButton;

import com.melmerix.callassistant.player.IjkVideoView;

final class CallerShowMuteToggleListener implements CompoundButton.OnCheckedChangeListener {
    final CallerShowBrowseActivity activity;
    final IjkVideoView videoView;

    CallerShowMuteToggleListener(CallerShowBrowseActivity activity, IjkVideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.videoView.toggleMute();
    }
}
