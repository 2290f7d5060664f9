package com.melmerix.callassistant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.api.domain.CallShowTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallShowApiTest {
    private StandInServer server;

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
    public void tabsThenAPageArriveOnTheMainThreadWithoutAds() throws Exception {
        Recorder<CallShowTab> tabs = load(null);
        assertEquals("热门", tabs.list.get(0).tabName);
        assertEquals(2, tabs.list.size());

        // page 1 of the tab holds one show and one ad
        Recorder<CallShowDO> shows = load(String.format(tabs.list.get(0).tabUrl, 1));
        assertTrue(shows.onMainThread);
        assertEquals(1, shows.list.size());
        assertEquals("海边日落", shows.list.get(0).title);
        assertEquals("http://content.example/media/hot1.mp4", shows.list.get(0).url_video);
    }

    @Test
    public void httpErrorsBodiesThatDoNotParseAndTheServerDownReachOnError() throws Exception {
        assertTrue(load("http://content.example/AppData/CallerShow/json/nosuchtab/1.json").error);
        assertTrue(load("http://content.example/media/hot1.mp4").error);
        server.stop();
        server = null;
        Recorder<CallShowTab> tabs = load(null);
        assertTrue(tabs.error);
        assertTrue(tabs.onMainThread);
        assertNull(tabs.list);
    }

    /**
     * The tabs when url is null, else the shows of the page at url.
     */
    private static <T> Recorder<T> load(String url) throws InterruptedException {
        Recorder recorder = new Recorder<>();
        if (url == null) {
            new CallShowApi().loadTabs(recorder);
        } else {
            new CallShowApi().loadCallShows(url, recorder);
        }
        MainLooper.idleUntil(recorder::done);
        return recorder;
    }
}
