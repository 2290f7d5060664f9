package com.melmerix.callassistant.business.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallShowTabsTest {

    @Test
    public void theServersTabsFollowFavouritesAndWithoutTheServerATapRetries() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CallShowFragment tab = new CallShowFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View error = tab.getView().findViewById(R.id.rl_net_error);
        MainLooper.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_content).getVisibility());

        // the phone's permissions are not all set: the tab offers to fix them
        Dialog fix = ShadowDialog.getLatestDialog();
        assertEquals("为了保证来电秀的功能正常使用，请修复权限", ((TextView) fix.findViewById(R.id.message_text)).getText().toString());
        fix.findViewById(R.id.image_dialog_button).performClick();
        assertEquals(PermissionAccessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        StandInServer server = StandInServer.start();
        try {
            error.performClick();
            MainLooper.idleUntil(() -> error.getVisibility() == View.GONE);
        } finally {
            server.stop();
        }
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("收藏", tabs.getTabAt(0).getText().toString());
        assertEquals("热门", tabs.getTabAt(1).getText().toString());
        assertEquals("音乐", tabs.getTabAt(2).getText().toString());
        assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void tabsThatArriveAfterTheHomeClosedAreDropped() throws Exception {
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CallShowFragment tab = new CallShowFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View error = tab.getView().findViewById(R.id.rl_net_error);
        MainLooper.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        StandInServer server = StandInServer.start();
        try {
            error.performClick();
            home.pause().stop().destroy();
            MainLooper.idleUntil(() -> error.getVisibility() == View.GONE);
        } finally {
            server.stop();
        }
        assertEquals(null, tab.tabAdapter);
    }
}
