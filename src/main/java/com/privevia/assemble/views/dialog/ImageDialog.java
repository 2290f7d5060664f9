/*
 * Plain Dialog subclass with a theme, built and returned by ImageDialogBuilder.
 */
package com.privevia.assemble.views.dialog;

import android.app.Dialog;
import android.content.Context;

public final class ImageDialog extends Dialog {

    public ImageDialog(Context context, int theme) {
        super(context, theme);
    }
}
