/*
 * Broadcast receiver that closes the lock-screen activity when the user leaves through system UI,
 * or when the app broadcasts its own finish action. Each action, and for system-dialog closes each
 * reason, is logged under the activity's tag.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ScreenLockReceiver extends BroadcastReceiver {
    final ScreenLockActivity activity;

    ScreenLockReceiver(ScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(this.activity.tag, "onReceive: action: " + action);
        // The home key, recent apps and assist reasons finish the activity. A lock reason, or any
        // other or missing reason, is only logged, so the screen stays.
        if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                Log.i(this.activity.tag, "reason: homekey");
                this.activity.finish();
                return;
            }
            if ("recentapps".equals(reason)) {
                Log.i(this.activity.tag, "reason: recentapps");
                this.activity.finish();
                return;
            }
            if ("lock".equals(reason)) {
                Log.i(this.activity.tag, "reason: lock");
                return;
            }
            if ("assist".equals(reason)) {
                Log.i(this.activity.tag, "reason: assist");
                this.activity.finish();
                return;
            }
            Log.i(this.activity.tag, "reason: " + reason);
            return;
        }
        // Reached only for other actions. A null action matches neither constant and is ignored.
        if ("com.melmerix.callassistant.business.wallpaper.ScreenLockActivity.FINISH".equals(action)) {
            this.activity.finish();
        }
    }
}
