/*
 * Runs briefly as a foreground service on API 26 and above, then leaves foreground state after six
 * seconds. Each start creates a low-importance notification channel keyed by the package name and
 * posts an empty notification under the process id. It then schedules StopForegroundTask on the
 * service's handler. Below API 26 it only schedules that task. Errors while building the
 * notification are logged, and the delayed stop is still posted.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.base.CallApplication;
import com.privevia.assemble.log.AppInfoUtil;

public class AndroidOHelpService extends Service {
    /**
     * Read once when the class loads, so every start within one process reuses the same
     * notification id.
     */
    public static final int pid = Process.myPid();
    /**
     * Built without an explicit looper, so it uses the looper of the thread that creates the
     * service, which for services is the main thread.
     */
    Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("AndroidOHelpService onCreate...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("AndroidOHelpService onStartCommand...");
        int notiId = pid;
        if (this != null) {
            Log.d("AndroidOAdapter", "AndroidOAdapter startNotification notiId:" + notiId + "," + getClass().getSimpleName());
            try {
                Notification notification = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String appName = AppInfoUtil.getAppName(CallApplication.getAppContext());
                    String packageName = AppInfoUtil.getPackageName(CallApplication.getAppContext());
                    Log.d("AndroidOAdapter", "AndroidOAdapter startNotification appName:" + appName + ",packageName:" + packageName);
                    // The channel id is the package name and its visible name is the app name;
                    // creating a channel with an existing id again does not add a second channel.
                    NotificationChannel channel = new NotificationChannel(packageName, appName, NotificationManager.IMPORTANCE_LOW);
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.createNotificationChannel(channel);
                    }
                    Notification.Builder builder = new Notification.Builder(this, channel.getId());
                    notification = builder.build();
                    startForeground(notiId, notification);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("AndroidOAdapter", "AndroidOAdapter startNotification Exception:" + e.getMessage());
            }
        }
        // Each start posts its own task, so each call leaves foreground state 6000 ms after its
        // own start.
        handler.postDelayed(new StopForegroundTask(this), 6000);
        // Returns the base Service restart mode rather than choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }

}
