package com.privevia.network.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import standin.MainLooper;
import standin.Reply;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
    public void progressThenSuccessAndTheFileIsTheServedOne() throws Exception {
        File file = new File(folder.getRoot(), "hot2.mp4");
        DownloadRecorder recorder = new DownloadRecorder();
        DownloadManager.getInstance().download("http://content.example/media/hot2.mp4", file, recorder);
        MainLooper.idleUntil(recorder::done);

        byte[] served = Files.readAllBytes(Reply.dataFile("content/media/hot2.mp4").toPath());
        String whole = "progress " + served.length + "/" + served.length;
        assertEquals(Arrays.asList(whole, "complete"), recorder.ending());
        assertEquals(file, recorder.completed);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void notFoundReachesOnErrorAndKeepsNoFile() throws Exception {
        File file = new File(folder.getRoot(), "none.mp4");
        DownloadRecorder recorder = new DownloadRecorder();
        DownloadManager.getInstance().download("http://content.example/media/none.mp4", file, recorder);
        MainLooper.idleUntil(recorder::done);

        assertEquals(Collections.singletonList("error"), recorder.events);
        assertFalse(file.exists());
    }
}
