package com.melmerix.callassistant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.api.domain.WallPaperTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WallPaperApiTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsThenPagesInBothShapes() throws Exception {
        Recorder<WallPaperTab> tabs = new Recorder<>();
        new WallPaperApi().loadTabs(tabs);
        MainLooper.idleUntil(tabs::done);
        assertEquals(2, tabs.list.size());

        // "res.videowp": entries as sent, the ad too; the fragment's first page is 1
        List<WallPagerDO> dynamic = page(String.format(tabs.list.get(0).tabUrl, 1));
        assertEquals(2, dynamic.size());
        assertEquals("http://content.example/media/wall1.mp4", dynamic.get(0).view_video);
        assertTrue(dynamic.get(0).isDynamicWallPaper());
        assertTrue(dynamic.get(1).isAd());

        // "result.data": title, url_video and url_gif become tag, view_video and img; no ads
        List<WallPagerDO> scenery = page(String.format(tabs.list.get(1).tabUrl, 1));
        assertEquals(1, scenery.size());
        assertEquals("湖泊", scenery.get(0).tag);
        assertEquals("http://content.example/media/scenery1.mp4", scenery.get(0).view_video);
        assertEquals("http://content.example/media/scenery1.png", scenery.get(0).img);
    }

    private static List<WallPagerDO> page(String url) throws InterruptedException {
        Recorder<WallPagerDO> recorder = new Recorder<>();
        new WallPaperApi().loadWallPapers(url, recorder);
        MainLooper.idleUntil(recorder::done);
        assertTrue(recorder.onMainThread);
        return recorder.list;
    }
}
