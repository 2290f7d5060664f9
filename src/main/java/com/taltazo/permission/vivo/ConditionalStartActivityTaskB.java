/*
 * Runnable that starts the given intent through the owning strategy's context, but only when the
 * flag passed at construction is true.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;

final class ConditionalStartActivityTaskB implements Runnable {
    final boolean startActivity;
    final Intent intent;
    final VivoGuideStrategy owner;

    ConditionalStartActivityTaskB(VivoGuideStrategy vivoGuideStrategy, boolean z, Intent intent) {
        this.owner = vivoGuideStrategy;
        this.startActivity = z;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // When the flag is false, run does nothing and the intent is dropped.
        if (this.startActivity) {
            this.owner.context.startActivity(this.intent);
        }
    }
}
