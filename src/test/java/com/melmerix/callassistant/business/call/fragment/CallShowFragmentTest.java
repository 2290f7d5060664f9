package com.melmerix.callassistant.business.call.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.business.call.CallerShowBrowseActivity;
import com.melmerix.callassistant.cache.FavCallObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallShowFragmentTest {

    private static FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static String titles(List<CallShowDO> shows) {
        StringBuilder titles = new StringBuilder();
        for (CallShowDO show : shows) {
            titles.append(show.title).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void aTabsShowsLoadPageByPageWithoutAdsAndATapOpensTheBrowser() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            CallShowFragment page = new CallShowFragment();
            page.setUrl("http://content.example/AppData/CallerShow/json/hot/%d.json");
            FragmentActivity host = host(page);
            // the short grid's end is in sight at once, so it asks for the second page itself
            MainLooper.idleUntil(() -> page.adapter.getData().size() == 3);
            assertEquals(new TreeSet<>(Arrays.asList("海边日落", "城市夜景", "雪山")),
                    new TreeSet<>(Arrays.asList(titles(page.adapter.getData()).split(" "))));
            RecyclerView grid = page.recyclerView.findViewById(R.id.layout_recyclerview);

            grid.getChildAt(1).performClick();
            Intent browse = shadowOf(host).getNextStartedActivity();
            assertEquals(CallerShowBrowseActivity.class.getName(), browse.getComponent().getClassName());
            assertEquals(((CallShowDO) page.adapter.getData().get(1)).title, ((CallShowDO) browse.getParcelableExtra("extra_domain")).title);
            assertEquals(3, browse.getParcelableArrayListExtra("extra_domain_list").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            CallShowFragment page = new CallShowFragment();
            page.setUrl("http://content.example/AppData/CallerShow/json/hot/%d.json");
            // never laid out, so the grid asks for no page itself
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            MainLooper.idleUntil(() -> page.adapter.getData().size() == 1);

            server.stop();
            new LoadMoreListener(page).onLoadMoreRequested();
            MainLooper.idleUntil(() -> page.pageIndex == 1);
            server = StandInServer.start();
            new LoadMoreListener(page).onLoadMoreRequested();
            MainLooper.idleUntil(() -> page.adapter.getData().size() == 3);
        } finally {
            server.stop();
        }
    }

    @Test
    public void favouritesListTheSavedShowsAgainEachTimeTheirPageShows() {
        CallShowDO sunset = new CallShowDO();
        sunset.url_video = "http://content.example/media/hot1.mp4";
        sunset.title = "海边日落";
        CallShowDO piano = new CallShowDO();
        piano.url_video = "http://content.example/media/music1.mp4";
        piano.title = "钢琴";
        FavCallObject.addItem(sunset);
        try {
            FavoriteFragment favourites = new FavoriteFragment();
            host(favourites);
            // newest first, after those that other tests left in the cache
            assertTrue(titles(favourites.adapter.getData()).startsWith("海边日落"));
            FavCallObject.addItem(piano);
            favourites.setUserVisibleHint(true);
            assertTrue(titles(favourites.adapter.getData()).startsWith("钢琴 海边日落"));
        } finally {
            // the favourites' cache outlives the test's application
            FavCallObject.removeItem(sunset);
            FavCallObject.removeItem(piano);
        }
    }
}
