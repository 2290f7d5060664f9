package com.privevia.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Reply;
import standin.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void aWeChatChannelGetsTheImageAndWeChatsAnswerReachesTheListenerTheRightWayRound() throws Exception {
        WeChatApp.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the poster was downloaded before
        File poster = new File(activity.getExternalFilesDir("shareImage"), "wall1.png");
        Files.copy(Reply.dataFile("content/media/wall1.png").toPath(), poster.toPath());
        final List<String> heard = new ArrayList<>();
        new ShareManager(activity).setListener(new ShareListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailure() {
                heard.add("failure");
            }
        }).shareContent(null, null, null, "http://content.example/media/wall1.png");

        LinearLayout channels = ShadowDialog.getLatestDialog().findViewById(R.id.channel_container);
        channels.getChildAt(1).performClick();
        SendMessageToWX.Req request = new SendMessageToWX.Req(WeChatApp.takeRequest());
        assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene);
        assertEquals(poster.getPath(), ((WXImageObject) request.message.mediaObject).imagePath);

        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatApp.answer(answer);
        assertEquals(Collections.singletonList("failure"), heard);
    }
}
