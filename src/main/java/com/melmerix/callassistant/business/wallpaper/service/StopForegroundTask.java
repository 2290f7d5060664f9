/*
 * Runs on AndroidOHelpService's handler after the delay and takes the service out of foreground
 * state, with true also removing its notification.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import com.privevia.assemble.log.Logger;

final class StopForegroundTask implements Runnable {

    final AndroidOHelpService service;

    StopForegroundTask(AndroidOHelpService androidohelpservice) {
        service = androidohelpservice;
    }

    @Override
    public final void run() {
        service.stopForeground(true);
        Logger.debug("AndroidOHelpService stopForground...");
    }
}
