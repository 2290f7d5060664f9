/*
 * Keeps the activity's applyToEveryone flag in step with the radio group. The flag is true only
 * while rb_set_default_show is checked, and false for any other id, including -1 when the group's
 * check is cleared.
 */
package com.melmerix.callassistant.business.call;

import android.widget.RadioGroup;

import com.bluliondotcn.phone_caller_show.R;

final class DefaultShowCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SetCallerShowDialogActivity activity;

    DefaultShowCheckListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_set_default_show) {
            activity.applyToEveryone = true;
        } else {
            activity.applyToEveryone = false;
        }
    }
}
