/*
 * Keeps a service in the foreground on Android O and later. bindHelperService binds
 * AndroidOHelpService through a ForegroundServiceConnection, and on connection both services call
 * startForeground with notifications from createNotification. Below O, bindHelperService does
 * nothing.
 */
package com.melmerix.callassistant.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.base.CallApplication;
import com.privevia.assemble.log.AppInfoUtil;

public final class AndroidOAdpater {

	public static void bindHelperService(Service service){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			Intent helpServiceIntent = new Intent(service, AndroidOHelpService.class);
        	service.bindService(helpServiceIntent, new ForegroundServiceConnection(service), Service.BIND_AUTO_CREATE);
        }
	}

	static Notification createNotification(Service service) {
		// On O and later the notification needs a channel. The channel id is the package name, its
		// label is the app name, and its importance is low.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String appName = AppInfoUtil.getAppName(CallApplication.getAppContext());
			String packageName = AppInfoUtil.getPackageName(CallApplication.getAppContext());
			Log.d("AndroidOAdapter", "AndroidOAdapter startNotification appName:" + appName + ",packageName:" + packageName);
			NotificationChannel channel = new NotificationChannel(packageName, appName, NotificationManager.IMPORTANCE_LOW);
			NotificationManager manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
			// The channel is created only when the manager exists, but a notification naming that
			// id is still built.
			if (manager != null) {
				manager.createNotificationChannel(channel);
			}
			// The notification has only a channel id and carries no title, text or icon.
			return new Notification.Builder(service,channel.getId()).build();
		}
		new Notification.Builder(service).setAutoCancel(true)
				.setContentTitle("ForegroundService")
				.setContentText("正在运行哦")
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setOngoing(true);
		return new Notification();
	}
	
	public static class AndroidOHelpService extends Service {
		@Override
	    public IBinder onBind(Intent intent) {
	        Logger.debug("AndroidOAdpater: onBind()" );
	        // Returns a binder that holds this instance, so the connection can call
	        // startForeground and stopForeground on it directly.
	        return new ServiceBinder(this);
	    }
	 
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        
	        Logger.debug("AndroidOAdpater: onDestroy()" );
	    }
	}
}
