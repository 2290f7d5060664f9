/*
 * Ad close callback for the local video row: it marks the local video reward as earned in the
 * gate, then starts the local video screen with the fragment's context.
 */
package com.melmerix.callassistant.business.more;

import com.privevia.shell.advertisement.tt.AdCloseCallback;
import com.melmerix.callassistant.reward.RewardGate;
import com.melmerix.callassistant.business.mime.MineLocalVideoActivity;

final class LocalVideoRewardCallback implements AdCloseCallback {
  LocalVideoRewardCallback(MoreFragment moreFragment) {
    this.fragment = moreFragment;
  }

  @Override
  public final void onClose() {
    RewardGate.rewardEarned(RewardGate.LOCAL_VIDEO);
    MineLocalVideoActivity.start(fragment.getContext());
  }

  final MoreFragment fragment;



}
