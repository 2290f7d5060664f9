package com.melmerix.callassistant.business.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.more.MoreTab;
import com.melmerix.callassistant.business.wallpaper.WallPaperActivity;
import com.melmerix.callassistant.business.wallpaper.WallPaperBrowseActivity;
import com.melmerix.callassistant.cache.FavWallObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WallPaperCatalogueTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The More tab's wallpaper row opens this screen: the server's tabs after the favourites, each
     * a grid of its pages without the ads; a tap opens the browser with the ads among the pages.
     */
    @Test
    public void tabsFromTheServerShowTheirPagesAndATapOpensTheBrowser() throws Exception {
        WallPagerDO liked = new WallPagerDO();
        liked.tag = "收藏的";
        liked.img = "http://content.example/media/wall3.png";
        liked.view_video = "http://content.example/media/wall3.mp4";
        FavWallObject.addItem(liked);

        WallPaperActivity activity = Robolectric.buildActivity(WallPaperActivity.class,
                MoreTab.wallPaperRewardVideoClosed()).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        MainLooper.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("收藏", tabs.getTabAt(0).getText());
        assertEquals("动态", tabs.getTabAt(1).getText());
        assertEquals("风景", tabs.getTabAt(2).getText());

        ViewPager pager = activity.findViewById(R.id.viewPager2);
        assertEquals(1, pager.getCurrentItem());
        BaseWallPaperFragment dynamic = (BaseWallPaperFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof BaseWallPaperFragment
                        && !(f instanceof FavoriteWallPaperFragment) && f.isMenuVisible()).findFirst().get();
        // pages 1 and 2 of two entries each, the ad left out of the grid (the grid asks for the
        // next page while its end is in view, so the two pages may arrive in either order)
        MainLooper.idleUntil(() -> dynamic.adapter.getData().size() == 3);
        assertEquals(tags("星空", "草原", "雨滴"), sorted(tags(dynamic.adapter.getData())));
        assertEquals(tags("广告", "星空", "草原", "雨滴"), sorted(tags(dynamic.wallPapers)));

        RecyclerView grid = dynamic.getView().findViewById(R.id.layout_recyclerview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 480);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallPaperBrowseActivity.class.getName(), browse.getComponent().getClassName());
        List<WallPagerDO> handedOn = browse.getParcelableArrayListExtra("extra_domain_list");
        assertEquals(tags(dynamic.wallPapers), tags(handedOn));
        assertEquals(((WallPagerDO) dynamic.adapter.getData().get(0)).tag,
                ((WallPagerDO) browse.getParcelableExtra("extra_domain")).tag);

        pager.setCurrentItem(0);
        FavoriteWallPaperFragment favourites = (FavoriteWallPaperFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FavoriteWallPaperFragment).findFirst().get();
        assertEquals(tags("收藏的"), tags(favourites.adapter.getData()));
    }

    @Test
    public void tabsThatArriveAfterTheScreenClosedAreDropped() throws Exception {
        server.stop();
        ActivityController<WallPaperActivity> screen = Robolectric.buildActivity(WallPaperActivity.class,
                MoreTab.wallPaperRewardVideoClosed()).setup();
        View error = screen.get().findViewById(R.id.rl_net_error);
        ViewPager pager = screen.get().findViewById(R.id.viewPager2);
        MainLooper.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        server = StandInServer.start();
        error.performClick();
        screen.pause().stop().destroy();
        MainLooper.idleUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(null, pager.getAdapter());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        BaseWallPaperFragment dynamic = new BaseWallPaperFragment();
        dynamic.setUrlFormat("http://content.example/AppData/WallPaper/json/dynamic/%d.json");
        // never laid out, so the grid asks for no page itself
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dynamic).commitNow();
        MainLooper.idleUntil(() -> dynamic.adapter.getData().size() == 1);

        server.stop();
        new WallPaperRefreshListener(dynamic).onLoadMoreRequested();
        MainLooper.idleUntil(() -> dynamic.pageIndex == 1);
        server = StandInServer.start();
        new WallPaperRefreshListener(dynamic).onLoadMoreRequested();
        MainLooper.idleUntil(() -> dynamic.adapter.getData().size() == 3);
    }

    private static List<String> tags(String... tags) {
        List<String> list = new ArrayList<>();
        for (String tag : tags) list.add(tag);
        return list;
    }

    private static List<String> sorted(List<String> tags) {
        List<String> list = new ArrayList<>(tags);
        list.sort(null);
        return list;
    }

    private static List<String> tags(List<?> wallPapers) {
        List<String> list = new ArrayList<>();
        for (Object wallPaper : wallPapers) list.add(((WallPagerDO) wallPaper).tag);
        return list;
    }
}
