/*
 * Reacts to screen broadcasts: screen-off or power-connected opens the lock screen activity, and
 * user-present sends a finish broadcast instead.
 */
package com.melmerix.callassistant.business.wallpaper.receicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.wallpaper.ScreenLockActivity;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("action:" + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) || intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            // Starts the activity from the application context rather than the receiving context.
            ScreenLockActivity.start(CallApplication.getAppContext());
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            // Unlocking is reported by a broadcast on an action string named after
            // ScreenLockActivity, not by a direct call to the activity.
            context.sendBroadcast(new Intent("com.melmerix.callassistant.business.wallpaper.ScreenLockActivity.FINISH"));
        }
    }
}
