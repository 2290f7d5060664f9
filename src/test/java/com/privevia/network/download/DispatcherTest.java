package com.privevia.network.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.MainLooper;
import standin.Reply;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadOnAThreadWithItsNotifiersOnTheMainThread() throws Exception {
        File file = new File(folder.getRoot(), "wall1.png");
        DownloadRecorder recorder = new DownloadRecorder();
        StandInServer server = StandInServer.start();
        try {
            Dispatcher.getInstance().download("http://content.example/media/wall1.png", file, recorder);
            MainLooper.idleUntil(recorder::done);
        } finally {
            server.stop();
        }
        byte[] served = Files.readAllBytes(Reply.dataFile("content/media/wall1.png").toPath());
        String whole = "progress " + served.length + "/" + served.length;
        assertEquals(Arrays.asList(whole, "complete"), recorder.ending());
        assertEquals(file, recorder.completed);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aDownloadCutOffBeforeItsLengthIsOnlyAnError() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> answerCutOff(socket));
            serving.start();
            DownloadRecorder recorder = new DownloadRecorder();
            String url = "http://content.example:" + socket.getLocalPort() + "/cut.mp4";
            Dispatcher.getInstance().download(url, new File(folder.getRoot(), "cut.mp4"), recorder);
            MainLooper.idleUntil(recorder::done);
            serving.join();
            assertEquals(Arrays.asList("progress 7/100", "error"), recorder.events);
        }
    }

    /**
     * Promises 100 bytes, sends 7 and closes.
     */
    private static void answerCutOff(ServerSocket socket) {
        try (Socket client = socket.accept()) {
            BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            while (!request.readLine().isEmpty()) {
                // the request's head
            }
            client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\ncut off".getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
