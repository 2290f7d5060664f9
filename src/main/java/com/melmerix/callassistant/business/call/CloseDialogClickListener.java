/*
 * Closes the set-show dialog activity, but ignores taps while isDownloading() reports true.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

import com.bluliondotcn.phone_caller_show.R;

final class CloseDialogClickListener implements View.OnClickListener {
    final SetCallerShowDialogActivity activity;

    CloseDialogClickListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isDownloading()) {
            return;
        }
        activity.finish();
        // This call comes right after finish so that the exit uses these two animations.
        activity.overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
    }
}
