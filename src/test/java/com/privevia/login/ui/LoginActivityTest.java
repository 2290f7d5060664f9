package com.privevia.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.privevia.login.ViewIds;
import com.privevia.login.user.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRegisteredPhoneAndPasswordLogInKeepTheProfileAndCloseTheScreen() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(screen, "13812345678", "123456");
        MainLooper.idleUntil(screen::isFinishing);

        assertTrue(UserPrefs.isLoggedIn());
        assertEquals("1001", profile("sp_key_user_id"));
        assertEquals("海边的风", profile("sp_key_nick_name"));
        assertEquals("http://content.example/media/hot1.png", profile("sp_key_headimg"));
        assertEquals("广东|深圳|中国", profile("sp_key_address"));
    }

    @Test
    public void aShortNumberIsRefusedBeforeAnyRequestAndAWrongPasswordGetsTheServersRefusal() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(screen, "1381234567", "123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        // the server answers -1, which the screen shows as a wrong password
        login(screen, "13812345678", "654321");
        MainLooper.idleUntil(() -> "用户密码不正确，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests.size());
        assertFalse(screen.isFinishing());
        assertFalse(UserPrefs.isLoggedIn());
    }

    private static void login(LoginActivity screen, String phone, String password) {
        ((EditText) screen.findViewById(ViewIds.PHONE_INPUT)).setText(phone);
        ((EditText) screen.findViewById(ViewIds.PASSWORD_INPUT)).setText(password);
        screen.findViewById(ViewIds.PHONE_LOGIN).performClick();
    }

    private static String profile(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString(key, null);
    }
}
