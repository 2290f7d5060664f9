/*
 * Wallpaper tab screen that loads tab definitions through WallPaperApi and shows them as pages in
 * a ViewPager linked to a TabLayout. WallPaperTabCallback hands the result to showTabs. showTabs
 * shows the content, or, on a null or empty result, an error view whose click reloads through
 * WallPaperRetryListener.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.WallPaperApi;
import com.melmerix.callassistant.api.domain.WallPaperTab;
import com.melmerix.callassistant.business.wallpaper.adapter.WallPaperTabsAdapter;

import java.util.List;

public class WallPaperFragment extends Fragment {
    View contentView;
    View errorView;
    WallPaperTabsAdapter pagerAdapter;
    private View rootView;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls reuse it without inflating again or starting
        // another load.
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        loadWallpapers();
        this.contentView = this.rootView.findViewById(R.id.rl_content);
        this.errorView = this.rootView.findViewById(R.id.rl_net_error);
        this.errorView.setOnClickListener(new WallPaperRetryListener(this));
        this.viewPager = ((ViewPager) this.rootView.findViewById(R.id.viewPager2));
        this.tabLayout = ((TabLayout) this.rootView.findViewById(R.id.tabLayout));
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.setCurrentItem(1);
        return this.rootView;
    }

    final void loadWallpapers() {
        new WallPaperApi().loadTabs(new WallPaperTabCallback(this));
    }

    /**
     * A missing or empty list shows the error view. Otherwise this builds a new
     * WallPaperTabsAdapter for the tabs and replaces the pager's adapter.
     */
    void showTabs(List<WallPaperTab> tabs) {
        // Null comes from onError.
        if ((tabs == null) || (tabs.size() <= 0)) {
            this.contentView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            return;
        }
        this.contentView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        // A load that ends after the fragment has left its activity has no pager to fill.
        if (getActivity() == null) {
            return;
        }
        this.pagerAdapter = new WallPaperTabsAdapter(getActivity().getSupportFragmentManager(), tabs);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Titles are copied from the adapter's tabTitles onto the tabs that setupWithViewPager
        // created. One tab per title is expected here.
        for (int i = 0; i < this.pagerAdapter.tabTitles.length; i++)
        {
            CharSequence title = this.pagerAdapter.tabTitles[i];
            this.tabLayout.getTabAt(i).setText(title);
        }
        // Opens on the second tab. ViewPager clamps the index when only one page exists.
        this.viewPager.setCurrentItem(1);
    }
}
