/*
 * Each run launches the held Intent from the host's context unconditionally, using the Intent
 * exactly as it was given.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class StartIntentTaskS implements Runnable {
    final VivoGuideStrategy host;
    final Intent intent;

    StartIntentTaskS(VivoGuideStrategy host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void run() {
        host.context.startActivity(intent);
    }
}
