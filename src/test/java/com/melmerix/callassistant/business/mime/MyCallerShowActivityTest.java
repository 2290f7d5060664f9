package com.melmerix.callassistant.business.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.fragment.FavoriteFragment;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.config.CallShowConstants;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.privevia.assemble.ResourceIds;
import com.privevia.assemble.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCallerShowActivityTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    /** The profile tab's "my caller shows": each saved one with its video; a confirmed delete removes it. */
    @Test
    public void savedCallerShowsAreListedAndAConfirmedDeleteRemovesOne() {
        CallShowRepository repository = CallShowRepository.getInstance();
        repository.saveCallShow(show("13812345678", "Alice", "/sdcard/CallerShow/video/a.mp4"));
        repository.saveDefaultCallShow(show(null, null, "/sdcard/CallerShow/video/all.mp4"));
        MyCallerShowActivity activity = Robolectric.buildActivity(MyCallerShowActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.layout_refresh_recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        View alice = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alice", text(alice, R.id.tv_name));
        assertEquals("13812345678", text(alice, R.id.tv_phone));
        assertEquals("使用系统铃声", text(alice, R.id.tv_use_video_ring));
        assertEquals("默认来电秀", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));

        alice.findViewById(R.id.iv_hangup).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.positiveButton).performClick();
        assertEquals(1, repository.getAllCallShows().size());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** With none saved, it says so, sends the home screen to the caller-show tab and closes. */
    @Test
    public void withNoCallerShowsItSwitchesHomeToTheCallerShowTabAndCloses() {
        EventBus.getDefault().register(this);
        MyCallerShowActivity activity = Robolectric.buildActivity(MyCallerShowActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        assertEquals("来电秀列表为空，赶快设置一个来电秀吧！", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + CallShowConstants.switchTabType + "]", events.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFavouritesScreenHostsTheFavouriteCallerShows() {
        MyCallerShowFavoriteActivity activity = Robolectric.buildActivity(MyCallerShowFavoriteActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_caller_show_favorite)
                instanceof FavoriteFragment);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    private static CallerShowEntity show(String phone, String name, String videoPath) {
        CallerShowEntity show = new CallerShowEntity();
        show.phone = phone;
        show.name = name;
        show.contactId = "7";
        show.videoPath = videoPath;
        return show;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
