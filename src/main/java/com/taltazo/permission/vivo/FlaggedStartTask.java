/*
 * Runnable that first calls the host's prepareLaunch and then sets the Intent's flags to
 * FLAG_ACTIVITY_NEW_TASK. It starts the Intent from the host's context only when the stored flag
 * is true.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class FlaggedStartTask implements Runnable {
    final VivoGuideStrategy host;
    final Intent intent;
    final boolean shouldLaunch;

    FlaggedStartTask(VivoGuideStrategy host, Intent launchIntent, boolean conditionIsTrue) {
        this.host = host;
        this.intent = launchIntent;
        this.shouldLaunch = conditionIsTrue;
    }

    @Override
    public final void run() {
        VivoGuideStrategy.prepareLaunch(host);
        // setFlags replaces any existing flags on the Intent, and this happens even when no launch
        // follows.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (shouldLaunch) {
            host.context.startActivity(intent);
        }
    }
}
