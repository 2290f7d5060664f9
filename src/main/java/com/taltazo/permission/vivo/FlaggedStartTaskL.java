/*
 * When run, sets the Intent's flags to FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK and
 * starts it from the host's context if the stored flag is true.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class FlaggedStartTaskL implements Runnable {
    final VivoGuideStrategy host;
    final Intent intent;
    final boolean shouldLaunch;

    FlaggedStartTaskL(VivoGuideStrategy host, Intent intent, boolean shouldLaunch) {
        this.host = host;
        this.intent = intent;
        this.shouldLaunch = shouldLaunch;
    }

    @Override
    public final void run() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK only takes effect together with the NEW_TASK flag that setFlags sets just
        // before.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (shouldLaunch) {
            host.context.startActivity(intent);
        }
    }
}
