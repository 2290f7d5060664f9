/*
 * Keeps CallshowVolumeSetActivity's number label equal to the seek bar's progress on every change,
 * from the user or from code; touch start and stop do nothing, since the activity saves the value
 * in onStop.
 */
package com.melmerix.callassistant.business.setting;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CallshowVolumeSetActivity activity;

    VolumeSeekListener(CallshowVolumeSetActivity callshowVolumeSetActivity) {
        activity = callshowVolumeSetActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.currentVolumeValue.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
