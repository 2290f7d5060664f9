/*
 * Hosts the caller-show tabs. On the first view creation it inflates the layout and asks
 * CallShowApi for the tab list. If CallerShowUtils reports missing permissions, it also shows a
 * dialog whose button opens the permission fix screen. TabsLoadCallback routes success and error
 * to onTabsLoaded, which either fills the pager with a favorites page plus one page per tab or
 * swaps in the network error view. RetryClickListener calls loadTabs again when that error view is
 * tapped. The inflated view is kept in rootView, so loading and the permission check run once per
 * fragment instance.
 */
package com.melmerix.callassistant.business.call;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.assemble.views.dialog.ImageDialogBuilder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.CallShowApi;
import com.melmerix.callassistant.api.domain.CallShowTab;
import com.melmerix.callassistant.business.call.adapter.CallShowPagerAdapter;

import java.util.List;

public class CallShowFragment extends Fragment {
    CallShowPagerAdapter tabAdapter;
    TabLayout tabLayout;
    View contentLayout, errorLayout;
    ViewPager viewPager;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView skips inflation, tab loading and the permission dialog on every later
        // onCreateView call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_caller_show, container, false);
            loadTabs();

            contentLayout = rootView.findViewById(R.id.rl_content);
            errorLayout = rootView.findViewById(R.id.rl_net_error);
            errorLayout.setOnClickListener(new RetryClickListener(this));

            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
            tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
            // The tab strip follows the pager's adapter, but CallShowPagerAdapter supplies no page
            // titles, so onTabsLoaded writes each tab's text itself.
            tabLayout.setupWithViewPager(viewPager);

            if (!CallerShowUtils.checkAllPermissionDone(getContext())) {
                new ImageDialogBuilder(getContext())
                        .setTitle("为了保证" + AppInfoUtil.getAppName(getContext()) + "的功能正常使用，请修复权限")
                        .setButton("去修复权限", new PermissionFixClickListener(this)).setImageResource(R.drawable.icon_fix_permission)
                        .setCancelable().create().show();
            }
        }

        return rootView;
    }

    final void loadTabs() {
        CallShowApi callShowApi = new CallShowApi();
        callShowApi.loadTabs(new TabsLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // A null or empty list shows the network error view
    static void onTabsLoaded(CallShowFragment fragment, List<CallShowTab> data) {
        if (data != null && data.size() > 0) {
            fragment.contentLayout.setVisibility(View.VISIBLE);
            fragment.errorLayout.setVisibility(View.GONE);
            // A load that ends after the fragment has left its activity has no pager to fill.
            if (fragment.getActivity() == null) {
                return;
            }

            fragment.tabAdapter = new CallShowPagerAdapter(fragment.getActivity().getSupportFragmentManager(), data);
            fragment.viewPager.setAdapter(fragment.tabAdapter);

            // tabTitles has one entry per page, so each index maps to an existing tab. With 3
            // loaded tabs, indices 0 to 3 get the favorites title and then the three tab names.
            for (int i = 0; i < fragment.tabAdapter.tabTitles.length; i++) {
                TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
                tab.setText(fragment.tabAdapter.tabTitles[i]);
            }

            // Tab 0 is the favorites tab; start on the first loaded tab
            fragment.viewPager.setCurrentItem(1);
            return;
        }
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
