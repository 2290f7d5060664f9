/*
 * Runnable that always starts the held intent through the owning strategy's context, once per call
 * to run.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class StartActivityTaskB implements Runnable {
    final Intent intent;
    final VivoGuideStrategy owner;

    StartActivityTaskB(VivoGuideStrategy vivoGuideStrategy, Intent intent) {
        this.owner = vivoGuideStrategy;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.owner.context.startActivity(this.intent);
    }
}
