package com.taltazo.permission.progress;

import android.util.Log;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.holder.PermissionFinishedEvent;
import com.taltazo.permission.utils.callershow.EventBus;

import java.util.List;

public final class FinishEvents {
  /**
   * An empty list returns 100, since zero finished equals size zero. Otherwise all finished gives
   * 100 and none gives 0.
   */
  public static int computeProgress(List<StepItem> stepItems) {
    int okNum = 0;
    for (StepItem item : stepItems) {
      if (item.status == 1) {
        okNum = okNum + 1;
      }
    }
    if (okNum == stepItems.size()) {
      return 100;
    }
    if (okNum == 0) {
      return 0;
    }
    // Division runs first: 3 steps with 2 finished gives 100 / 3 * 2 = 66.
    return 100 / stepItems.size() * okNum;
  }

  public static void sendFinishEvent(String key) {
    Log.e("onFinishEvent", "sendFinishEvent>>>>" + key);
    EventBus.getInstance().post(new PermissionFinishedEvent(key));
  }

  /**
   * Posts the same PermissionFinishedEvent event as sendFinishEvent, 500 ms later.
   */
  public static void sendFinishEventDelayed(String key) {
    Log.e("onFinishEvent", "sendFinishEvent delay>>>>" + key);
    DelayedTasks.postDelayed(new DelayedFinishTask(key), 500L);
  }
}
