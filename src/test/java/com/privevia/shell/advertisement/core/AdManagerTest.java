package com.privevia.shell.advertisement.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.FrameLayout;

import com.melmerix.callassistant.constant.AdConstant;
import com.privevia.shell.advertisement.api.AdControlApi;
import com.privevia.shell.advertisement.api.AdControlConfig;
import com.privevia.shell.appconfig.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.Channel;
import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private StandInServer server;
    private Activity activity;
    private boolean finished;

    @Before
    public void setUp() throws Exception {
        AdManager.init(RuntimeEnvironment.getApplication(), "YOUR_TT_APP_ID", "YOUR_GDT_APP_ID");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(Activity.class).create().get();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSplashFinishesOnThePlatformTheConfigNamesAndWithAdsOff() throws Exception {
        loadConfig("official", "gdt");
        splash("loadSplash this is a gdt ad");
        loadConfig("xiaomi", "tt");
        splash("loadSplash this is a tt ad");

        Channel.set("huawei");
        new AdControlApi().fetchAdControl(null);
        MainLooper.idleUntil(() -> !AdControlConfig.isAdControlEnabled());
        splash("ad control is not open");
    }

    private static void loadConfig(String channel, String platform) throws InterruptedException {
        Channel.set(channel);
        new AppConfig().load();
        MainLooper.idleUntil(() -> platform.equals(AppConfig.getValue("ad_plaform")));
    }

    /**
     * Loads the splash as SplashActivity does, until it finishes; its way was logged.
     */
    private void splash(String way) throws InterruptedException {
        ShadowLog.clear();
        finished = false;
        new AdManager(activity)
                .setGdtPosition(AdConstant.getAltAdId(AdConstant.Position.SPLASH))
                .setTtPosition(AdConstant.getAdId(AdConstant.Position.SPLASH))
                .loadSplash(new FrameLayout(activity), () -> finished = true);
        MainLooper.idleUntil(() -> finished);
        assertTrue(way, ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith(way)));
    }
}
