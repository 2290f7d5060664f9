package com.melmerix.callassistant.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.assemble.log.SpUtil;
import com.privevia.login.user.UserPrefs;
import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The profile tab's settings: the permission guide while a permission is missing, the two
     * agreements, the caller-show volume, the version; logged in, logout empties the profile.
     */
    @Test
    public void eachRowOpensItsPageAndLogoutEmptiesTheProfile() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
        assertEquals("V 1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        assertEquals(PermissionAccessActivity.class.getName(), opened(settings, R.id.rl_permission).getComponent().getClassName());
        Intent privacy = opened(settings, R.id.rl_private_protocal);
        assertEquals(H5WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://site.example/index.php/Home/Index/page.html?id=28", privacy.getStringExtra("web_url"));
        assertEquals("用户协议", opened(settings, R.id.rl_user_protocal).getStringExtra("title"));
        assertEquals(CallshowVolumeSetActivity.class.getName(),
                opened(settings, R.id.rl_caller_show_volume).getComponent().getClassName());

        SharedPrefsUtils.putValue(settings, "isAllPermissionDone", true);
        settings.findViewById(R.id.rl_permission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("所有权限已全部开启", ShadowToast.getTextOfLatestToast());

        UserPrefs.saveUserId("u1");
        UserPrefs.saveNickName("小明");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", SpUtil.getString("sp_user", "sp_key_nick_name", "?"));
        assertTrue(settings.isFinishing());
    }

    private static Intent opened(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }
}
