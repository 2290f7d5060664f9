/*
 * Forwards a click on the image dialog's button to the builder's buttonListener as BUTTON1, then
 * dismisses the dialog; when no listener is set the click is ignored and the dialog stays open.
 */
package com.privevia.assemble.views.dialog;

import android.content.DialogInterface;
import android.view.View;

final class ImageDialogClickListener implements View.OnClickListener {
    final ImageDialog dialog;
    final ImageDialogBuilder builder;

    ImageDialogClickListener(ImageDialogBuilder builder, ImageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (builder.buttonListener != null) {
            builder.buttonListener.onClick(dialog,
                    DialogInterface.BUTTON1);
            dialog.dismiss();
        }
    }
}
