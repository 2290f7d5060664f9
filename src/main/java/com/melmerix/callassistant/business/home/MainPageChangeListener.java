/*
 * Mirrors ViewPager page selection onto the bottom RadioGroup: pages 0, 1 and 2 check the call,
 * wallpaper and am buttons, and any other position changes nothing. The scroll callbacks are
 * empty. Checking a button fires BottomTabCheckListener, which points the pager at the page
 * already showing.
 */
package com.melmerix.callassistant.business.home;

import android.support.v4.view.ViewPager;

import com.bluliondotcn.phone_caller_show.R;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity owner;

    MainPageChangeListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                owner.bottomGroup.check(R.id.home_call);
                break;
            case 1:
                owner.bottomGroup.check(R.id.home_wallpaper);
                break;
            case 2:
                owner.bottomGroup.check(R.id.home_am);
            default:
        }
    }

    public final void onPageScrollStateChanged(int state) {

    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
