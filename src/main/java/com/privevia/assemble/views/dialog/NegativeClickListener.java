/*
 * Forwards a click on the negative button to the builder's negativeListener as BUTTON_NEGATIVE,
 * then dismisses the dialog; CustomDialogBuilder attaches it only when that listener is non-null.
 */
package com.privevia.assemble.views.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final CustomDialogBuilder builder;

    NegativeClickListener(CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        builder.negativeListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
