package com.taltazo.permission.progress;

import android.util.Log;

/**
 * Only the task that brings the count to zero hides the popup, so each later show() keeps it up
 * until its own delay ends.
 */
final class QueueDecrementTask implements Runnable {
  @Override
  public final void run() {
    PopupWindowHelper.queueNum -= 1;
    if (PopupWindowHelper.shown && PopupWindowHelper.queueNum == 0) {
      PopupWindowHelper.hide();
    }
    Log.e("DialogInAbsLocation", "queueNum = " + PopupWindowHelper.queueNum);
  }
}
