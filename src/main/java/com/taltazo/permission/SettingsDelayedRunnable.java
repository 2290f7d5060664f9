/*
 * Shows the settings activity's hint dialog for the listener it was created from;
 * SettingsItemClickListener posts it with a delay.
 */
package com.taltazo.permission;

final class SettingsDelayedRunnable implements Runnable {

    final SettingsItemClickListener clickListener;

        @Override
        public void run() {
            PermissionGuideActivityForSettings.showHintDialog(clickListener.settings);
        }

    SettingsDelayedRunnable(SettingsItemClickListener settingsItemClickListener) {
        clickListener = settingsItemClickListener;
    }
}
