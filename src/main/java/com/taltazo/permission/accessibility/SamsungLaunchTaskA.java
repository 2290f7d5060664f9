package com.taltazo.permission.accessibility;

import android.content.Intent;

/**
 * Starts the prepared guide intent from the service's context when the 300 ms delay ends.
 */
final class SamsungLaunchTaskA implements Runnable {
  final SamsungPermissionService owner;
  final Intent intent;

  SamsungLaunchTaskA(SamsungPermissionService owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public final void run() {
    owner.context.startActivity(intent);
  }
}
