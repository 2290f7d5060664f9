/*
 * Plain Dialog subclass with a theme, built and returned by CustomDialogBuilder.
 */
package com.privevia.assemble.views.dialog;

import android.app.Dialog;
import android.content.Context;

public final class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
