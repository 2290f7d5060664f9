package com.taltazo.permission.progress;

import com.taltazo.permission.holder.PermissionFinishedEvent;
import com.taltazo.permission.utils.callershow.EventBus;

/**
 * Posts the captured key on the EventBus when the 500 ms delay from sendFinishEventDelayed ends.
 */
final class DelayedFinishTask implements Runnable {
  final String key;

  DelayedFinishTask(String key) {
    this.key = key;
  }

  @Override
  public final void run() {
    EventBus.getInstance().post(new PermissionFinishedEvent(key));
  }
}
