/*
 * Callbacks for the dialog's left, right and close buttons, each given the fragment so it can be
 * dismissed.
 */
package com.taltazo.permission.widget;

import android.app.DialogFragment;

public interface PermissionDialogListener {
    void onLeftClick(DialogFragment dialogFragment);

    void onRightClick(DialogFragment dialogFragment);

    void onCloseClick(DialogFragment dialogFragment);
}
