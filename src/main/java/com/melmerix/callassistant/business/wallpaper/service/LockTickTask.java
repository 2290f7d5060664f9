/*
 * Logs LockService's tick counter and increments it, then reposts itself on the service's handler
 * one second later, looping until removed.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import com.privevia.assemble.log.Logger;

final class LockTickTask implements Runnable {

    final LockService service;

    LockTickTask(LockService lockservice) {
        service = lockservice;
    }

    @Override
    public final void run() {
        Logger.debug((new StringBuilder()).append("LockService is running:").append(service.tickCount++).toString());
        service.handler.postDelayed(this, 1000L);
    }
}
