/*
 * Click handler that closes the PermissionGuideActivityForSettings screen it was built with by
 * calling finish().
 */
package com.taltazo.permission;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
        final PermissionGuideActivityForSettings activity;

        FinishClickListener(PermissionGuideActivityForSettings forSettings) {
            this.activity = forSettings;
        }

        @Override
        public final void onClick(View v) {
            this.activity.finish();
        }
    }
