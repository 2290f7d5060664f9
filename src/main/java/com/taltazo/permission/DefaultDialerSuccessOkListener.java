/*
 * OK handler for the default-dialer success dialog: it dismisses the dialog and, when the dialog
 * belongs to the half-auto guide activity, calls its onRestart to pair with the onPause made just
 * before the dialog was shown.
 */
package com.taltazo.permission;

import android.content.Context;
import android.view.View;

import com.taltazo.base.ui.dialog.BaseDialog;

final class DefaultDialerSuccessOkListener implements View.OnClickListener {
    final BaseDialog dialog;
    final Context context;

    DefaultDialerSuccessOkListener(BaseDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (context instanceof PermissionGuideHalfAutoActivity) {
            ((PermissionGuideHalfAutoActivity) context).onRestart();
        }
    }
}
