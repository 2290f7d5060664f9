package com.privevia.shell.advertisement.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privevia.assemble.log.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Channel;
import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdControlApiTest {
    private StandInServer server;
    private boolean finished;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theServersValueIsStoredAndZeroTurnsAdsOff() throws Exception {
        // the manifest's channel, official: "1"; a stored value reaches no listener
        new AdControlApi().fetchAdControl(null);
        MainLooper.idleUntil(() -> "1".equals(SpUtil.getString("sp_ad_config", "ad_control", "")));
        assertTrue(AdControlConfig.isAdControlEnabled());

        turnOffThroughChannelHuawei();
    }

    @Test
    public void anEmptyAnswerOrAnErrorLeavesAdsOn() throws Exception {
        turnOffThroughChannelHuawei();
        Channel.set("oppo"); // no entries
        fetchUntilFinished();
        assertTrue(AdControlConfig.isAdControlEnabled());

        turnOffThroughChannelHuawei();
        server.stop();
        server = null;
        fetchUntilFinished();
        assertTrue(AdControlConfig.isAdControlEnabled());
    }

    private void turnOffThroughChannelHuawei() throws InterruptedException {
        Channel.set("huawei");
        new AdControlApi().fetchAdControl(null);
        MainLooper.idleUntil(() -> !AdControlConfig.isAdControlEnabled());
        assertEquals("0", SpUtil.getString("sp_ad_config", "ad_control", ""));
    }

    private void fetchUntilFinished() throws InterruptedException {
        finished = false;
        new AdControlApi().fetchAdControl(() -> finished = true);
        MainLooper.idleUntil(() -> finished);
    }
}
