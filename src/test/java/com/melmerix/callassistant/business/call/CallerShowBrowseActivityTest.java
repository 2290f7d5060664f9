package com.melmerix.callassistant.business.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.cache.FavCallObject;
import com.melmerix.callassistant.player.IjkVideoView;
import com.privevia.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallerShowBrowseActivityTest {

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    private static void doubleTap(View view) {
        for (int tap = 0; tap < 2; tap++) {
            touch(view, MotionEvent.ACTION_DOWN, 100);
            touch(view, MotionEvent.ACTION_UP, 100);
        }
    }

    @Test
    public void theChosenShowPlaysIsFavouredPreviewedSharedAndSet() throws Exception {
        String video = "http://content.example/media/hot2.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10000, 0));
        List<CallShowDO> shows = new ArrayList<>(Arrays.asList(
                SetCallerShowDialogActivityTest.show("http://content.example/media/hot1.mp4", "1"),
                SetCallerShowDialogActivityTest.show(video, "1")));
        shows.get(1).title = "城市夜景";
        shows.get(1).url_gif = "http://content.example/media/hot2.png";
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        CallerShowBrowseActivity.start(grid, shows, shows.get(1));
        CallerShowBrowseActivity browse = Robolectric.buildActivity(CallerShowBrowseActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        View page = browse.recyclerView.getChildAt(0);
        assertEquals("城市夜景", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((IjkVideoView) page.findViewById(R.id.ijkVideoView)).isPlaying());

        View content = page.findViewById(R.id.rl_content);
        doubleTap(content);
        assertTrue(((LikeView) page.findViewById(R.id.checked_likeView)).isChecked());
        assertTrue(FavCallObject.getFavCallObject().isFavorite(shows.get(1)));
        doubleTap(content);
        assertFalse(FavCallObject.getFavCallObject().isFavorite(shows.get(1)));

        content.performLongClick();
        View preview = page.findViewById(R.id.layout_preview_callershow);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_widget).getVisibility());
        preview.performClick();
        assertEquals(View.GONE, preview.getVisibility());

        StandInServer server = StandInServer.start();
        try {
            page.findViewById(R.id.rl_share).performClick();
            MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        } finally {
            server.stop();
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.btn_set).performClick();
        Intent set = shadowOf(browse).getNextStartedActivity();
        assertEquals(SetCallerShowDialogActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("城市夜景", ((CallShowDO) set.getParcelableExtra("extra_callshowdo")).title);

        // back to the first show: the page that goes stops its video
        browse.recyclerView.scrollBy(0, -page.getHeight());
        assertFalse(((IjkVideoView) page.findViewById(R.id.ijkVideoView)).isPlaying());
    }

    @Test
    public void aSwipeDownThePageLeavesTheBrowser() {
        ArrayList<CallShowDO> shows = new ArrayList<>(Arrays.asList(SetCallerShowDialogActivityTest.show("http://content.example/media/hot1.mp4", "1")));
        Intent intent = new Intent().putParcelableArrayListExtra("extra_domain_list", shows).putExtra("extra_domain", (Parcelable) shows.get(0));
        CallerShowBrowseActivity browse = Robolectric.buildActivity(CallerShowBrowseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = browse.recyclerView.getChildAt(0).findViewById(R.id.rl_content);
        touch(content, MotionEvent.ACTION_DOWN, 100);
        touch(content, MotionEvent.ACTION_UP, 500);
        assertTrue(browse.isFinishing());
    }
}
