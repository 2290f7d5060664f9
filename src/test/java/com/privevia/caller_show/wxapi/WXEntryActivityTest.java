package com.privevia.caller_show.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.privevia.login.ViewIds;
import com.privevia.login.ui.LoginActivity;
import com.privevia.login.user.UserPrefs;
import com.privevia.wechat.WxConfig;
import com.privevia.wechat.callback.LoginCallbackHolder;
import com.privevia.wechat.callback.LoginListener;
import com.privevia.wechat.login.WxLogin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ApiWeixinQqComHost;
import standin.MainLooper;
import standin.StandInServer;
import standin.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        WxLogin.instance = null;
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        LoginCallbackHolder.listener = null;
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void weChatsCodeRunsTheOAuthChainThenTheAppsWeChatLoginAndKeepsTheProfile() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(ViewIds.WX_LOGIN).performClick();
        SendAuth.Req request = new SendAuth.Req(WeChatApp.takeRequest());
        assertEquals("snsapi_userinfo", request.scope);

        // the user agrees in WeChat, which answers with a code of WeChat's server
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = ApiWeixinQqComHost.authorize(WxConfig.appId, "oOpen-0001");
        answer.state = request.state;
        WeChatApp.answer(answer);
        MainLooper.idleUntil(screen::isFinishing);

        assertTrue(UserPrefs.isLoggedIn());
        assertEquals("山间明月", profile("sp_key_nick_name"));
        assertEquals("Guangdong|Guangzhou|CN", profile("sp_key_address"));
        assertEquals("https://api.weixin.qq.com/headimg/u1.png", profile("sp_key_headimg"));
        assertTrue(server.requests.contains("cms.login-service.example/index.php/Admin/AppUser/login"));
    }

    @Test
    public void aDeniedCancelledOrFailedSignInReachesTheListener() throws Exception {
        final List<String> heard = new ArrayList<>();
        LoginCallbackHolder.listener = new LoginListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailure() {
                heard.add("failure");
            }

            @Override
            public void onAuthDenied() {
                heard.add("denied");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            SendAuth.Resp answer = new SendAuth.Resp();
            answer.errCode = errCode;
            WeChatApp.answer(answer);
        }
        assertEquals(Arrays.asList("denied", "cancel"), heard);

        // a code that WeChat's server no longer knows: its error payload is a failure
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "expired-code";
        WeChatApp.answer(answer);
        MainLooper.idleUntil(() -> heard.size() == 3);
        assertEquals(Arrays.asList("denied", "cancel", "failure"), heard);
    }

    private static String profile(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString(key, null);
    }
}
