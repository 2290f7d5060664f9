package com.melmerix.callassistant.business.more;

import com.privevia.shell.advertisement.tt.AdCloseCallback;
import com.melmerix.callassistant.reward.RewardGate;
import com.melmerix.callassistant.business.wallpaper.WallPaperActivity;

/**
 * Opens the wallpaper screen when its reward video is closed. The context is taken from the
 * fragment.
 */
final class WallPaperRewardCallback implements AdCloseCallback {
  WallPaperRewardCallback(MoreFragment moreFragment) {
    this.fragment = moreFragment;
  }

  @Override
  public final void onClose() {
    RewardGate.rewardEarned(RewardGate.WALL_PAPER);
    WallPaperActivity.start(fragment.getContext());
  }

  final MoreFragment fragment;



}
