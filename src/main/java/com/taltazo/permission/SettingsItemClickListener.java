/*
 * Runs the settings helper's action for one permission when its row is tapped, and falls back to a
 * delayed hint dialog when the activity reports that no launch started.
 */
package com.taltazo.permission;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class SettingsItemClickListener implements View.OnClickListener {
        final PermissionGuideActivityForSettings settings;
        final String permission;

        SettingsItemClickListener(PermissionGuideActivityForSettings forSettings, String permission) {
            this.settings = forSettings;
            this.permission = permission;
        }

        @Override
        public final void onClick(View v) {
            Map hashMap;
            PermissionGuideActivityForSettings.access$3000(this.settings);
            // trackLaunch is true only while runAction runs and is reset to false right after it
            // returns.
            this.settings.trackLaunch = true;
            this.settings.settingsHelper.runAction(permission);
            settings.trackLaunch = false;
            // If no launch was flagged as started, the hint dialog shows 2000 ms later.
            if (!this.settings.launching) {
                // The runnable keeps this listener and reads its settings field when it fires,
                // 2000 ms later.
                this.settings.handler.postDelayed(new SettingsDelayedRunnable(this), 2000);
                hashMap = new HashMap();
                hashMap.put("event", "event_permission_guide_activity_for_settings");
                hashMap.put("start_permission_activity_fail", settings.launchError);
            }
        }
    }
