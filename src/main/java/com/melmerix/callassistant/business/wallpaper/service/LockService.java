/*
 * Keeps a runtime receiver for screen and power events alive while the service runs. onCreate
 * binds the helper service and registers LockScreenReceiver. Each start posts LockTickTask, which
 * reposts itself every second until onDestroy removes it and unregisters the receiver.
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.util.AndroidOAdpater;

public class LockService extends Service {

    Handler handler = new Handler();
    private BroadcastReceiver screenReceiver;
    /**
     * Incremented only by LockTickTask, once per tick, for logging.
     */
    int tickCount = 0;
    Runnable tickTask = new LockTickTask(this);

    public LockService() {
        // Created in the constructor, so the receiver exists before onCreate registers it and is
        // never null in onDestroy.
        screenReceiver = new LockScreenReceiver(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidOAdpater.bindHelperService(LockService.this);
        //动态注册广播接收者
        //创建intentFilter
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        // SCREEN_OFF is delivered only to receivers registered at runtime, which is why
        // registration happens here rather than in the manifest.
        registerReceiver(screenReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy--------");
        super.onDestroy();
        // Removes every pending post of tickTask, which stops the once-a-second chain.
        handler.removeCallbacks(tickTask);
        //解注册
        if (screenReceiver != null)
            unregisterReceiver(screenReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start posts the same Runnable again, so repeated starts run more than one tick
        // chain until onDestroy.
        handler.post(tickTask);
        return START_STICKY;
    }

}
