package com.melmerix.callassistant.customviews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The screen's content as the layouts hold it: their one child, from XML. */
    private <T extends FrameLayout> T show(T layout) {
        layout.addView(new View(activity));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    private void dragAndSettle(View layout, int dx, int dy) {
        RefreshRecyclerViewTest.drag(layout, dx, dy);
        for (int frame = 0; frame < 60 && !activity.isFinishing(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }

    @Test
    public void aDragPastAThirdFinishesTheActivity() {
        SwipeVerticalLayout vertical = show(new SwipeVerticalLayout(activity));
        vertical.onFinishInflate();
        vertical.setSwipeListener(new VerticalSwipeFinisher(activity));
        dragAndSettle(vertical, 0, vertical.getHeight() / 4);
        assertFalse(activity.isFinishing());
        dragAndSettle(vertical, 0, vertical.getHeight() / 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSidewaysDragPastAThirdFinishesTheActivity() {
        SwipeHorizontalLayout horizontal = show(new SwipeHorizontalLayout(activity));
        horizontal.onFinishInflate();
        horizontal.setSwipeListener(new HorizontalSwipeFinisher(activity));
        dragAndSettle(horizontal, horizontal.getWidth() / 4, 0);
        assertFalse(activity.isFinishing());
        dragAndSettle(horizontal, horizontal.getWidth() / 2, 0);
        assertTrue(activity.isFinishing());
    }
}
