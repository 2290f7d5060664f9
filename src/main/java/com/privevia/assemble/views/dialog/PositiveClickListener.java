/*
 * Forwards a click on the positive button to the builder's positiveListener as BUTTON_POSITIVE,
 * then dismisses the dialog; CustomDialogBuilder attaches it only when that listener is non-null.
 */
package com.privevia.assemble.views.dialog;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final CustomDialogBuilder builder;

    PositiveClickListener(CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
