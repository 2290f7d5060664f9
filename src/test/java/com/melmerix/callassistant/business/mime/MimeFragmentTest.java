package com.melmerix.callassistant.business.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.more.MyHeadWidgetActivity;
import com.melmerix.callassistant.business.setting.CallshowVolumeSetActivity;
import com.melmerix.callassistant.business.setting.SettingActivity;
import com.privevia.login.ui.LoginActivity;
import com.privevia.login.user.UserPrefs;
import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MimeFragmentTest {
    private ActivityController<AppCompatActivity> host;
    private View root;

    /**
     * The profile tab: the name (nickname, else phone, else guest), the permission prompt while a
     * permission is missing, each row's screen; the avatar asks for login, once logged in for a
     * picture from the gallery.
     */
    @Test
    public void theProfileTabShowsTheUserAndOpensItsScreens() {
        UserPrefs.savePhone("13812345678");
        show();
        assertEquals("13812345678", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_permission_question).getVisibility());
        assertEquals(PermissionAccessActivity.class.getName(), opened(R.id.ll_permission_question));
        assertEquals(MyCallerShowActivity.class.getName(), opened(R.id.rl_my_call_show));
        assertEquals(MyWallPaperActivity.class.getName(), opened(R.id.rl_my_wall_paper));
        assertEquals(MyCallerShowFavoriteActivity.class.getName(), opened(R.id.rl_my_favorite));
        assertEquals(MyHeadWidgetActivity.class.getName(), opened(R.id.rl_my_head_widget));
        assertEquals(CallshowVolumeSetActivity.class.getName(), opened(R.id.rl_set_volume));
        assertEquals(SettingActivity.class.getName(), opened(R.id.iv_setup));
        assertEquals(LoginActivity.class.getName(), opened(R.id.iv_portrait));

        UserPrefs.saveUserId("u1");
        UserPrefs.saveNickName("小明");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.pause().resume();
        assertEquals("小明", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        root.findViewById(R.id.iv_portrait).performClick();
        Intent pick = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MimeFragment mime = new MimeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mime).commitNow();
        root = mime.getView();
    }

    private String opened(int id) {
        root.findViewById(id).performClick();
        return shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName();
    }
}
