/*
 * Shows the user's wallpapers in two tabs: lock screen and desktop. A WallPaperPagerAdapter
 * supplies the pages, and setupWithViewPager links the TabLayout to the ViewPager.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.privevia.assemble.base.BaseActivity;
import com.bluliondotcn.phone_caller_show.R;

public class MyWallPaperActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private WallPaperPagerAdapter pagerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWallPaperActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wall_paper);
        showTitle("我的壁纸");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new WallPaperPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // WallPaperPagerAdapter does not override getPageTitle, so the tab labels are set here
        // from its titles array. This relies on titles having no more entries than there are tabs;
        // both are 2.
        for (int i = 0; i < pagerAdapter.titles.length; i++) {
            tabLayout.getTabAt(i).setText(pagerAdapter.titles[i]);
        }
    }
}
