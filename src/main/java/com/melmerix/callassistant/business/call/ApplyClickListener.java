package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Button handler that hands off to applySetting on the dialog activity.
 */
final class ApplyClickListener implements View.OnClickListener {
    final SetCallerShowDialogActivity activity;

    ApplyClickListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(View v) {
        SetCallerShowDialogActivity.applySetting(activity);
    }
}
