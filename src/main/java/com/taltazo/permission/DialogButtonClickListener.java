package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.BaseDialog;

/**
 * The one button of the settings list's hint dialog: closes it.
 */
final class DialogButtonClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    DialogButtonClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
