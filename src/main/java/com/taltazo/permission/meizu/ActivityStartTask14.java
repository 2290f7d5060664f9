/*
 * Wraps an Intent as a Runnable so it can be started later through the owning strategy's context,
 * which is read only when run executes.
 */
package com.taltazo.permission.meizu;

import android.content.Intent;

final class ActivityStartTask14 implements Runnable {

    final MeizuPermissionStrategy owner;
    final Intent intent;

    ActivityStartTask14(MeizuPermissionStrategy owner, Intent intent) {
      this.owner = owner;
      this.intent = intent;
    }

    @Override
    public final void run() {
      // Any failure thrown by startActivity propagates out of run.
      this.owner.context.startActivity(this.intent);
    }
  }
