/*
 * Handles the helper binding that bindHelperService starts and puts both services in the
 * foreground.
 */
package com.melmerix.callassistant.util;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.privevia.assemble.log.Logger;

final class ForegroundServiceConnection implements ServiceConnection {

    private final Service service;

	public ForegroundServiceConnection(Service service) {
        this.service = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger.debug("ForegroundService: onServiceDisconnected");
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Logger.debug("ForegroundService: onServiceConnected");

        // The binder must be a ServiceBinder, or this cast throws.
        Service originalService = ((ServiceBinder) binder).service;
        // Both startForeground calls use the process id as the notification id.
        int id = android.os.Process.myPid();

        this.service.startForeground(id, AndroidOAdpater.createNotification(this.service));

        originalService.startForeground(id, AndroidOAdpater.createNotification(originalService));
        // true removes the helper's notification when it leaves the foreground.
        originalService.stopForeground(true);
        
        // Unbinds at once, so this connection is used only one time.
        service.unbindService(this);
    }
}
