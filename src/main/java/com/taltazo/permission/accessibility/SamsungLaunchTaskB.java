package com.taltazo.permission.accessibility;

import android.content.Intent;

/**
 * Starts the prepared app-details guide intent from the service's context after the 300 ms delay.
 */
final class SamsungLaunchTaskB implements Runnable {
  final SamsungPermissionService owner;
  final Intent intent;

  SamsungLaunchTaskB(SamsungPermissionService owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public final void run() {
    owner.context.startActivity(intent);
  }
}
