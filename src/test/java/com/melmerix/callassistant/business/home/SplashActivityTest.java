package com.melmerix.callassistant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.privevia.assemble.log.SpUtil;
import com.privevia.assemble.permission.PermissionRequestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
     * The launcher's screen asks for its permissions, fetches the server's ad switch, runs its
     * splash ad and then opens the home screen; back can't leave it early.
     */
    @Test
    public void withPermissionsGrantedTheSplashOpensHomeAndBackIsSwallowed() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.get().isFinishing());
        MainLooper.idleUntil(() -> "1".equals(SpUtil.getString("sp_ad_config", "ad_control", "")));

        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void withPermissionsDeniedTheSplashStillOpensHome() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** The permission screen the splash starts, answered as a user would; the splash then resumes. */
    private static void answerPermissions(ActivityController<SplashActivity> splash, int answer) throws Exception {
        Intent ask = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        splash.pause();
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, answer);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertTrue(request.isFinishing());
        MainLooper.idleUntil(() -> true);
        splash.resume();
    }
}
