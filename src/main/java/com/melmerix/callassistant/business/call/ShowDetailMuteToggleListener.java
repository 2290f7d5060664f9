/*
 * Check-change handler on a page's voice box that toggles mute on the activity's current player,
 * the one showVideo created last, and ignores the checked value.
 */
package com.melmerix.callassistant.business.call;

import android.widget.CompoundButton;

final class ShowDetailMuteToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ShowDetailActivity activity;

    ShowDetailMuteToggleListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.videoView.toggleMute();
    }
}
