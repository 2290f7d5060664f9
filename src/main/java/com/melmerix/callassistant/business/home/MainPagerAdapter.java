package com.melmerix.callassistant.business.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * MainActivity's pages: page i is a fragment of the owner's fragmentClasses entry i.
 */
final class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity owner;

    MainPagerAdapter(MainActivity mainActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = mainActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(owner, owner.fragmentClasses.get(position).getName());
    }

    @Override
    public int getCount() {
        return owner.fragmentClasses.size();
    }
}
