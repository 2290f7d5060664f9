package com.taltazo.base.ui.dialog;

import android.content.Context;

/**
 * The permission screens' dialog: a title over the content they set, which holds its own buttons
 * (style 0).
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context, int style) {
        super(context, style);
    }
}
