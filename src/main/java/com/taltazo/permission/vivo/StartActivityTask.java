/*
 * Runnable that passes its Intent straight to the host context's startActivity whenever it runs,
 * without checks or added flags.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class StartActivityTask implements Runnable {
    final VivoGuideStrategy host;
    final Intent intent;

    StartActivityTask(VivoGuideStrategy host, Intent launchIntent) {
        this.host = host;
        this.intent = launchIntent;
    }

    @Override
    public final void run() {
        host.context.startActivity(intent);
    }
}
