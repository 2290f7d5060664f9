package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Button handler that hands off to setDefaultShow on the dialog activity.
 */
final class SetDefaultClickListener implements View.OnClickListener {
    final SetCallerShowDialogActivity activity;

    SetDefaultClickListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(View v) {
        SetCallerShowDialogActivity.setDefaultShow(activity);
    }
}
