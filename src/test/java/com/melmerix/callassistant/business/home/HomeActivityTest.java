package com.melmerix.callassistant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.CallShowFragment;
import com.melmerix.callassistant.business.mime.MimeFragment;
import com.melmerix.callassistant.business.more.MoreFragment;
import com.melmerix.callassistant.business.wallpaper.WallPaperFragment;
import com.melmerix.callassistant.config.CallShowConstants;
import com.privevia.assemble.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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
     * The three tabs show their fragments, the caller-show tab with the server's categories; the
     * switch-tab event goes back to the first tab; back twice within two seconds leaves. It asks
     * for the phone permissions, answering calls among them (the overlay's answer and hang-up).
     */
    @Test
    public void theThreeTabsShowTheirFragmentsAndBackTwiceLeaves() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentTabHost tabHost = home.findViewById(R.id.tabhost);
        assertEquals(3, tabHost.getTabWidget().getTabCount());
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ANSWER_PHONE_CALLS));
        assertTrue(current(home) instanceof CallShowFragment);
        TabLayout categories = current(home).getView().findViewById(R.id.tabLayout);
        MainLooper.idleUntil(() -> categories.getTabCount() == 3);
        assertEquals("热门", categories.getTabAt(1).getText());
        assertEquals("音乐", categories.getTabAt(2).getText());

        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof MoreFragment);
        tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof MimeFragment);

        EventBus.getDefault().post(new MessageEvent(CallShowConstants.switchTabType));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabHost.getCurrentTab());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The second home, which nothing starts: its pages and the radio buttons under them go together. */
    @Test
    public void mainActivitysPagesFollowItsButtonsAndTheButtonsItsPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_wallpaper).performClick();
        assertEquals(1, main.pager.getCurrentItem());
        assertTrue(((MainPagerAdapter) main.pager.getAdapter()).getItem(1) instanceof WallPaperFragment);
        main.pager.setCurrentItem(2);
        assertEquals(R.id.home_am, main.bottomGroup.getCheckedRadioButtonId());
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
