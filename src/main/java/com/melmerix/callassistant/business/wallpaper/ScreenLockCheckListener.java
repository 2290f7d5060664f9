/*
 * Toggles mute on the lock screen's video when the attached button changes state. The new checked
 * value is ignored, and nothing happens while videoView is null.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.widget.CompoundButton;

final class ScreenLockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ScreenLockActivity activity;

    ScreenLockCheckListener(ScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (this.activity.videoView != null) {
            this.activity.videoView.toggleMute();
        }
    }
}
