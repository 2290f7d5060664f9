package com.taltazo.base.util;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayedTasksTest {

    private final List<String> ran = new ArrayList<>();

    private Runnable task(String name) {
        return () -> ran.add(name);
    }

    @Test
    public void tokenIsForgottenOnceItsLastTaskRanAndCancelTakesOnlyItsPendingTasks() {
        DelayedTasks.postTask("guide", task("first"), 100L);
        DelayedTasks.postTask("guide", task("second"), 200L);
        DelayedTasks.postTask("other", task("other"), 300L);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(DelayedTasks.pendingTasks.containsKey("guide"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(DelayedTasks.pendingTasks.containsKey("guide"));

        DelayedTasks.postTask("guide", task("cancelled"), 100L);
        DelayedTasks.cancelTasks("guide");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("first", "second", "other"), ran);
        assertTrue(DelayedTasks.pendingTasks.isEmpty());
    }
}
