/*
 * Ad close callback for the transparent theme row: it records the transparent theme reward in the
 * gate first and then starts the transparent theme screen from the fragment's context.
 */
package com.melmerix.callassistant.business.more;

import com.privevia.shell.advertisement.tt.AdCloseCallback;
import com.melmerix.callassistant.reward.RewardGate;
import com.melmerix.callassistant.business.call.TransparentThemeActivity;

final class TransparentThemeRewardCallback implements AdCloseCallback {
  TransparentThemeRewardCallback(MoreFragment moreFragment) {
    this.fragment = moreFragment;
  }

  @Override
  public final void onClose() {
    RewardGate.rewardEarned(RewardGate.TRANSPARENT_THEME);
    TransparentThemeActivity.start(fragment.getContext());
  }

  final MoreFragment fragment;


}
