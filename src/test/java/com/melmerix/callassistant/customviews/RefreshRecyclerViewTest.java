package com.melmerix.callassistant.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.bluliondotcn.phone_caller_show.R;
import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewTest {

    private int refreshes;
    private int loads;

    @Test
    public void aPullAsksForARefreshAndTheEndOfTheGridForMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshRecyclerView refreshView = new RefreshRecyclerView(activity);
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity) {
            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindHolder(BaseViewHolder holder, int position) {
            }
        };
        refreshView.setAdapter(adapter);
        refreshView.setSpanCount(2);
        refreshView.setRefreshCallback(new RefreshCallback() {
            @Override
            public void onRefreshRequested() {
                refreshes++;
            }

            @Override
            public void onLoadMoreRequested() {
                loads++;
            }
        });
        activity.setContentView(refreshView);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            items.add("show " + i);
        }
        adapter.setData(items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads);

        SwipeRefreshLayout swipe = refreshView.findViewById(R.id.layout_swiperefresh);
        drag(refreshView, 0, 600);
        assertTrue(swipe.isRefreshing());
        // the layout reports the pull when its spinner animation ends, which needs drawing
        refreshListener(swipe).onRefresh();
        assertEquals(1, refreshes);
        refreshView.finishRefresh();
        assertFalse(swipe.isRefreshing());

        RecyclerView grid = refreshView.findViewById(R.id.layout_recyclerview);
        grid.scrollBy(0, 100000);
        assertEquals(1, loads);

        refreshView.disableRefresh();
        grid.scrollBy(0, -100000);
        assertFalse(grid.canScrollVertically(-1));
        drag(refreshView, 0, 600);
        assertFalse(swipe.isRefreshing());
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void drag(android.view.View view, int dx, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10f, y + dy * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
