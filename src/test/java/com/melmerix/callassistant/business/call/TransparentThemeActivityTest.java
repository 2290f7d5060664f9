package com.melmerix.callassistant.business.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.RadioButton;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.more.MoreTab;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.CallerShowEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransparentThemeActivityTest {

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    @Test
    public void withTheCameraItPreviewsAndPickupSetsTheTransparentThemeWithTheDefaultRing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TransparentThemeActivity theme = Robolectric.buildActivity(TransparentThemeActivity.class,
                MoreTab.transparentThemeRewardVideoClosed()).setup().get();
        assertEquals(90, shadowOf(theme.camera).getDisplayOrientation());

        theme.findViewById(R.id.iv_pickup).performClick();
        Intent set = shadowOf(theme).getNextStartedActivity();
        CallShowDO transparent = set.getParcelableExtra("extra_callshowdo");
        assertEquals("0", transparent.category_id);
        SetCallerShowDialogActivity dialog = Robolectric.buildActivity(SetCallerShowDialogActivity.class, set).setup().get();
        assertFalse(dialog.findViewById(R.id.rb_use_video_ring).isEnabled());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_keep_default_ring)).isChecked());
        dialog.findViewById(R.id.btn_set_show).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        CallerShowEntity saved = CallShowRepository.getInstance().getDefaultCallShow();
        assertEquals("0", saved.catId);
        assertEquals("", saved.videoPath);
        assertFalse(saved.isUseVideoRing());

        theme.findViewById(R.id.iv_hangup).performClick();
        assertTrue(theme.isFinishing());
    }
}
