package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Button handler that hands off to onApplyClick on the dialog activity: it finds or downloads the
 * video before the setting is saved, so the saved show has its video.
 */
final class ApplyClickListener implements View.OnClickListener {
    final SetCallerShowDialogActivity activity;

    ApplyClickListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(View v) {
        SetCallerShowDialogActivity.onApplyClick(activity);
    }
}
