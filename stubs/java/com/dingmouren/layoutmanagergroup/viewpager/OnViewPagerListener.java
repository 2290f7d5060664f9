/*
 * Stand-in for DingMouRen's LayoutManagerGroup listener (JitPack only, not served): the pages of
 * a ViewPagerLayoutManager as the app's browse screens receive them.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {

    /** The first page is laid out. */
    void onInitComplete();

    /** A page left the screen; isNext when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isBottom for the last one. */
    void onPageSelected(int position, boolean isBottom);
}
