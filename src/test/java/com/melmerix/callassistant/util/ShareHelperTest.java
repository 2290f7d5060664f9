package com.melmerix.callassistant.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privevia.share.R;
import com.privevia.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.MainLooper;
import standin.Reply;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void sharePosterDownloadsThePosterThenOpensTheShareSheet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer server = StandInServer.start();
        try {
            ShareHelper.sharePoster(activity, "http://content.example/media/wall1.png");
            MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        } finally {
            server.stop();
        }
        assertArrayEquals(Files.readAllBytes(Reply.dataFile("content/media/wall1.png").toPath()),
                Files.readAllBytes(new File(activity.getExternalFilesDir("shareImage"), "wall1.png").toPath()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout channels = sheet.findViewById(R.id.channel_container);
        assertEquals(2, channels.getChildCount());
        assertEquals("朋友圈", ((TextView) channels.getChildAt(0).findViewById(R.id.channel_name)).getText().toString());
        assertEquals("微信好友", ((TextView) channels.getChildAt(1).findViewById(R.id.channel_name)).getText().toString());

        // without WeChat on the phone the share fails, and the user is told
        channels.getChildAt(0).performClick();
        MainLooper.idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
