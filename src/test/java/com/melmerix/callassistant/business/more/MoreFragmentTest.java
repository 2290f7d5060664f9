package com.melmerix.callassistant.business.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.mime.MineLocalVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * With ads on, a click on a locked row shows the unlocking toast and loads its reward video;
     * the stand-in's never comes, so nothing opens and no reward is recorded. Once the video's
     * close is called, the feature opens, and from then on its row is unlocked and opens at once;
     * the others stay locked.
     */
    @Test
    public void aLockedRowOpensNothingUntilItsRewardVideoCloses() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MoreFragment more = new MoreFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        View root = more.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_lock_local_video).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_wall_paper).getVisibility());

        root.findViewById(R.id.rl_local_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在解锁，请稍等...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        host.pause().resume();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_lock_local_video).getVisibility());

        new LocalVideoRewardCallback(more).onClose();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MineLocalVideoActivity.class.getName(), opened.getComponent().getClassName());

        host.pause().resume();
        assertEquals(View.GONE, root.findViewById(R.id.iv_lock_local_video).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_lock_head_widget).getVisibility());
        int toasts = ShadowToast.shownToastCount();
        root.findViewById(R.id.rl_local_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(MineLocalVideoActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
