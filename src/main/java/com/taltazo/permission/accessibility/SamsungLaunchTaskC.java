package com.taltazo.permission.accessibility;

import android.content.Intent;

/**
 * Starts the prepared call log guide intent from the service's context after the 300 ms delay.
 */
final class SamsungLaunchTaskC implements Runnable {
  final SamsungPermissionService owner;
  final Intent intent;

  SamsungLaunchTaskC(SamsungPermissionService owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public final void run() {
    owner.context.startActivity(intent);
  }
}
