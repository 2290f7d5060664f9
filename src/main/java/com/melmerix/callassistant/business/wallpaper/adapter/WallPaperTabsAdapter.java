/*
 * Builds the fixed set of tab pages once, in the constructor: a favorites page first, then one
 * BaseWallPaperFragment per channel, each given that channel's tabUrl as its request format.
 * tabTitles and the fragments array stay index-aligned, so title i labels fragments[i]; three
 * channels give four entries in each. getCount and getItem read only that array, so getItem
 * returns the same fragment instance for a position on every call.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmerix.callassistant.api.domain.WallPaperTab;
import com.melmerix.callassistant.business.wallpaper.fragment.BaseWallPaperFragment;
import com.melmerix.callassistant.business.wallpaper.fragment.FavoriteWallPaperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸的tab页面数据
 * 前半部分：加载当前的标签和其对应的壁纸页面到结构体中
 * 后半部分：总的分页数 getCount
 *         获得当前类型底下的页面 getItem
 */

public final class WallPaperTabsAdapter extends FragmentPagerAdapter {
    public String[] tabTitles;
    private Fragment[] fragments;

    /**
     * 构造tab标题和对应的页面
     * @param fm
     * @param channels 壁纸分类标签，包含标签名和请求路径
     */
    public WallPaperTabsAdapter(FragmentManager fm, List<WallPaperTab> channels) {
        super(fm);
        //Tab title
        List<String> titles = new ArrayList<>();
        titles.add("收藏"); //插入收藏到第一项
        //Fragment
        List<Fragment> contents = new ArrayList<>();
        contents.add(new FavoriteWallPaperFragment());
        for (WallPaperTab wallPaperTab : channels) { // 加载其他的壁纸页面到结构体中
            titles.add(wallPaperTab.tabName);
            BaseWallPaperFragment fragment = new BaseWallPaperFragment();
            fragment.setUrlFormat(wallPaperTab.tabUrl);
            contents.add(fragment);
        }
        // Both arrays are built after the loop so they have equal lengths. The order of channels
        // sets the tab order from position 1 onward.
        tabTitles = titles.toArray(new String[titles.size()]);
        fragments = contents.toArray(new Fragment[contents.size()]);
    }

    /** 返回的是正确分片的页数*/
    @Override
    public final int getCount() {
        return fragments.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments[position];
    }
}
