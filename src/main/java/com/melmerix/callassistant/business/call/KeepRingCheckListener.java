/*
 * Keeps the activity's ringDisabled flag in step with the radio group: it is true only while
 * rb_keep_default_ring is checked and false for every other id.
 */
package com.melmerix.callassistant.business.call;

import android.widget.RadioGroup;

import com.bluliondotcn.phone_caller_show.R;

final class KeepRingCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SetCallerShowDialogActivity activity;

    KeepRingCheckListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_keep_default_ring) {
            activity.ringDisabled = true;
        } else {
            activity.ringDisabled = false;
        }
    }
}
