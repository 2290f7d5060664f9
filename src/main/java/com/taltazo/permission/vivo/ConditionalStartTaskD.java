/*
 * Starts the stored Intent from the host's context when run, provided the flag fixed at
 * construction is true. The decision is made when the task is built, not when it runs.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class ConditionalStartTaskD implements Runnable {
    final VivoGuideStrategy host;
    final boolean shouldLaunch;
    final Intent intent;

    ConditionalStartTaskD(VivoGuideStrategy host, boolean shouldLaunch, Intent intent) {
        this.host = host;
        this.shouldLaunch = shouldLaunch;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (shouldLaunch) {
            host.context.startActivity(intent);
        }
    }
}
