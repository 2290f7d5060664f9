/*
 * Opens the in-app BrowserActivity, addressed by class name, on the URL and title held in string
 * resources, starting from a PermissionGuideActivity.
 */
package com.taltazo.permission;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

final class OpenBrowserClickListener implements View.OnClickListener {
        final PermissionGuideActivity activity;

        OpenBrowserClickListener(PermissionGuideActivity forSettings) {
            this.activity = forSettings;
        }

        @Override
        public final void onClick(View v) {
            Intent intent = new Intent();
            // setClassName with a Context takes that context's package, so the target is looked up
            // inside this app and a missing class fails only at start time.
            intent.setClassName(this.activity, "com.taltazo.smartdialer.assist.BrowserActivity");
            intent.putExtra("target_forward_url", this.activity.getString(StringIds.forwardUrl));
            intent.putExtra("target_forward_title", this.activity.getString(StringIds.forwardTitle));
            intent.putExtra("extra_disable_quick_back", true);
            intent.putExtra("extra_enable_refresh_page_title", true);
            // A missing activity only prints the stack trace; the click then has no visible
            // effect.
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
