/*
 * Click handler for one option of a deny dialog: it builds a guide strategy for the activity, runs
 * the action at the stored position, then dismisses the dialog.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class DenyItemClickListener implements View.OnClickListener {
    final PermissionDenyActivity activity;
    final int position;
    final CommonDialog dialog;

    DenyItemClickListener(PermissionDenyActivity activity, int itemIndex, CommonDialog dialog) {
        this.activity = activity;
        position = itemIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A new strategy is created on each click and is not kept afterwards.
        BasePermissionGuide permissionGuide = PermissionGuideStrategyFactory.createPermissionGuideStrategy(activity, false);
        permissionGuide.runActionAt(position);
        dialog.dismiss();
    }
}
