package com.privevia.assemble.views.viewpager.bannerviewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Adapter of a BannerViewPager: pageCount is the number of real pages behind its endless pager.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {

    public static int pageCount;
}
