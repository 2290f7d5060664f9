package com.melmerix.callassistant.business.more;

import com.privevia.shell.advertisement.tt.AdCloseCallback;

/**
 * Opens the head widget screen when its reward video is closed.
 */
final class HeadWidgetRewardCallback implements AdCloseCallback {
  HeadWidgetRewardCallback(MoreFragment moreFragment) {
    this.fragment = moreFragment;
  }

  @Override
  public final void onClose() {
    HeadWidgetActivity.launch(fragment.getActivity());
  }

  final MoreFragment fragment;


}
