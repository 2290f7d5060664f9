/*
 * Supplies the two pages of the wallpaper screen: the lock-screen fragment at position 0 and the
 * desktop fragment at position 1.
 */
package com.melmerix.callassistant.business.mime;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的壁纸 Adapter
 */

public final class WallPaperPagerAdapter extends FragmentPagerAdapter {

    /**
     * Matches fragments by index and is read directly by MyWallPaperActivity.
     */
    public String[] titles = {"锁屏壁纸", "桌面壁纸"};

    /**
     * Created once with the adapter and returned as is by getItem.
     */
    private Fragment[] fragments = {
            new LockWallpaperFragment(),
            new WallpaperVideoFragment()
    };

    public WallPaperPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
