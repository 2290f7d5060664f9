/*
 * Handles the same screen events as the manifest-style receiver, but it is registered at runtime
 * by LockService and sends its finish broadcast through that service.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.wallpaper.ScreenLockActivity;

final class LockScreenReceiver extends android.content.BroadcastReceiver {

    /**
     * The owning service, used only as the Context for the finish broadcast.
     */
    final LockService service;

    LockScreenReceiver(LockService lockservice) {
        super();
        service = lockservice;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("LockService", "action:" + intent.getAction());
        // SCREEN_ON is also in LockService's filter but matches neither branch, so it only gets
        // logged.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) || intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            ScreenLockActivity.start(CallApplication.getAppContext());
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            service.sendBroadcast(new Intent("com.melmerix.callassistant.business.wallpaper.ScreenLockActivity.FINISH"));
        }
    }
}
