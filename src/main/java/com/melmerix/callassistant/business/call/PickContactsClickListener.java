package com.melmerix.callassistant.business.call;

import android.view.View;

/**
 * Handler of the "for chosen contacts" button: it opens contact select, whose result the dialog
 * activity reads in onActivityResult.
 */
final class PickContactsClickListener implements View.OnClickListener {
    final SetCallerShowDialogActivity activity;

    PickContactsClickListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onClick(View v) {
        SetCallerShowDialogActivity.openContactSelect(activity);
    }
}
