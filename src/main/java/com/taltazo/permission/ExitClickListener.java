/*
 * Exit button handler for a PermissionGuideActivity dialog: it dismisses the dialog, resets the
 * shared guide state through BasePermissionGuide.onGuideReset(), then finishes the activity.
 */
package com.taltazo.permission;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.base.ui.dialog.CommonDialog;

final class ExitClickListener implements View.OnClickListener {
        final CommonDialog dialog;
        final PermissionGuideActivity activity;

        ExitClickListener(PermissionGuideActivity permissionGuideActivity, CommonDialog dialog) {
            this.activity = permissionGuideActivity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            dialog.dismiss();
            // The reset runs before finish(), so the activity closes with the guide state already
            // cleared.
            BasePermissionGuide.onGuideReset();
            String stringExtra = activity.getIntent().getStringExtra("EXTRA_STAT_FORCE_QUIT");
            TextUtils.isEmpty(stringExtra);
            activity.finish();
        }
    }
