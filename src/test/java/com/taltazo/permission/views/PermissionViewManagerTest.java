package com.taltazo.permission.views;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.R;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionViewManagerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShellConfig.getInstance().withAppName("来电秀").withLauncherIcon();
    }

    @Test
    public void makersPictureShowsTheAppOverItAndSurvivesAnIntent() {
        IPermissionWrapperView picture = PermissionViewManager.getInstance().getView(DrawableRes.samsung_toast_two);
        View view = picture.getWrapperView(context);
        assertAppOverPicture(view);

        Intent intent = new Intent().putExtra("guide_img_row_2", picture);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        IPermissionWrapperView copy = (IPermissionWrapperView) received.getSerializableExtra("guide_img_row_2");
        assertEquals(DrawableRes.samsung_toast_two, copy.getRawId());
        assertAppOverPicture(copy.getWrapperView(context));
    }

    private void assertAppOverPicture(View view) {
        View picture = ((ViewGroup) view).getChildAt(0);
        assertEquals(DrawableRes.samsung_toast_two, shadowOf(picture.getBackground()).getCreatedFromResId());
        assertEquals("来电秀", ((TextView) view.findViewById(ViewIds.appName)).getText().toString());
        ImageView logo = view.findViewById(ViewIds.appLogo);
        assertEquals(R.drawable.ic_launcher, shadowOf(logo.getBackground()).getCreatedFromResId());
    }

    @Test
    public void everyGuidePictureNameIsRegistered() throws IllegalAccessException {
        List<String> screenDrawables = Arrays.asList("openButtonBackground", "pendingButtonBackground", "statusDone",
                "statusPending", "itemBackground");
        for (Field field : DrawableRes.class.getFields()) {
            if (!screenDrawables.contains(field.getName())) {
                IPermissionWrapperView picture = PermissionViewManager.getInstance().getView(field.getInt(null));
                assertEquals(field.getName(), picture.isUseRawResource(), picture.getWrapperView(context) == null);
            }
        }
    }

    @Test
    public void logoOnlyHintShowsTheLogo() {
        View view = PermissionViewManager.getInstance().getView(DrawableRes.secondaryLogoOnlyHint).getWrapperView(context);
        ImageView logo = view.findViewById(ViewIds.hintLogo);
        assertEquals(R.drawable.ic_launcher, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertNull(view.findViewById(ViewIds.hintName));
    }
}
