/*
 * Click handler whose only effect is dismissing the CommonDialog it was created with.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class DialogCloseClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    DialogCloseClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
