/*
 * Each run launches the held Intent from the host's context unconditionally, using the Intent
 * exactly as it was given to the constructor.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class StartIntentTask implements Runnable {
    final VivoGuideStrategy host;
    final Intent intent;

    StartIntentTask(VivoGuideStrategy host, Intent launchIntent) {
        this.host = host;
        this.intent = launchIntent;
    }

    @Override
    public final void run() {
        host.context.startActivity(intent);
    }
}
