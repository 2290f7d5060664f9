/*
 * Runnable that starts the stored Intent from the host's context when run, but only if the flag
 * passed at construction was true; otherwise running it does nothing.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class ConditionalStartTask implements Runnable {
    final VivoGuideStrategy host;
    final boolean shouldLaunch;
    final Intent intent;

    ConditionalStartTask(VivoGuideStrategy host, boolean conditionIsTrue, Intent launchIntent) {
        this.host = host;
        this.shouldLaunch = conditionIsTrue;
        this.intent = launchIntent;
    }

    @Override
    public final void run() {
        if (shouldLaunch) {
            host.context.startActivity(intent);
        }
    }
}
