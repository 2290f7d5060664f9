/*
 * Builds the pages for the caller show pager: a FavoriteFragment first, then one list fragment per
 * CallShowTab, each given that tab's tabUrl. tabTitles and fragments are filled in the same order,
 * so index i of one matches index i of the other.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmerix.callassistant.api.domain.CallShowTab;
import com.melmerix.callassistant.business.call.fragment.CallShowFragment;
import com.melmerix.callassistant.business.call.fragment.FavoriteFragment;

import java.util.ArrayList;
import java.util.List;

public final class CallShowPagerAdapter extends FragmentPagerAdapter {
    public String[] tabTitles;
    private Fragment[] fragments;

    public CallShowPagerAdapter(FragmentManager fm, List<CallShowTab> list) {
        super(fm);

        List<String> titles = new ArrayList<>();
        // The favorites entry is always index 0, which is why CallShowFragment opens the pager on
        // index 1.
        titles.add("收藏");
        List<Fragment> pages = new ArrayList<>();
        pages.add(new FavoriteFragment());

        // An empty list yields only the favorites page. Each fragment is created here once, and
        // getItem returns that same instance.
        for (CallShowTab callShowTab : list) {
            titles.add(callShowTab.tabName);
            CallShowFragment callShowListFragment = new CallShowFragment();
            callShowListFragment.setUrl(callShowTab.tabUrl);
            pages.add(callShowListFragment);
        }

        tabTitles = titles.toArray(new String[titles.size()]);
        fragments = pages.toArray(new Fragment[pages.size()]);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public final int getCount() {
        return fragments.length;
    }
}
