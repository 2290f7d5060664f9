/*
 * Keeps the dialog's isScreenLock flag in step with the radio group. The flag is true only while
 * the screen-lock option is checked.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.widget.RadioGroup;

import com.bluliondotcn.phone_caller_show.R;

final class SetWallPaperRadioListener implements RadioGroup.OnCheckedChangeListener {
    final SetWallPaperDialogActivity activity;

    SetWallPaperRadioListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_set_screenlock) {
            this.activity.isScreenLock = true;
            return;
        }
        // Any other id sets the flag to false, including -1, which RadioGroup reports when the
        // selection is cleared.
        this.activity.isScreenLock = false;
    }
}
