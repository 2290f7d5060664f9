/*
 * Runs when the reward ad closes: it records the head widget reward with the gate, then opens the
 * head widget screen from the fragment's activity.
 */
package com.melmerix.callassistant.business.more;

import com.privevia.shell.advertisement.tt.AdCloseCallback;
import com.melmerix.callassistant.reward.RewardGate;

final class HeadWidgetRewardCallback implements AdCloseCallback {
  HeadWidgetRewardCallback(MoreFragment moreFragment) {
    this.fragment = moreFragment;
  }

  @Override
  public final void onClose() {
    RewardGate.rewardEarned(RewardGate.HEAD_WIDGET);
    HeadWidgetActivity.launch(fragment.getActivity());
  }

  final MoreFragment fragment;


}
