/*
 * Maps the three bottom radio buttons to ViewPager pages 0, 1 and 2 with a smooth scroll, and
 * ignores any other checked id. MainPageChangeListener does the reverse mapping, so the two orders
 * must stay the same.
 */
package com.melmerix.callassistant.business.home;

import android.widget.RadioGroup;

import com.bluliondotcn.phone_caller_show.R;

final class BottomTabCheckListener implements RadioGroup.OnCheckedChangeListener {

  final MainActivity owner;

  BottomTabCheckListener(MainActivity mainActivity) {
    this.owner = mainActivity;
  }

  public final void onCheckedChanged( RadioGroup radioGroup, int checkedId) {
    switch(checkedId) {
      case R.id.home_call:
        owner.pager.setCurrentItem(0, true);
        break;
      case R.id.home_wallpaper:
        owner.pager.setCurrentItem(1, true);
        break;
      case R.id.home_am:
        owner.pager.setCurrentItem(2, true);
      default:
    }

  }
}
