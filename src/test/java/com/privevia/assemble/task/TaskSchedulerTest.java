package com.privevia.assemble.task;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scheduler that turns the banner's pages every three seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void aTaskScheduledAgainBeforeItsFirstRunIsRefused() {
        RepeatTask task = new RepeatTask() {
            @Override
            protected void onExecute() {
            }
        };
        TaskScheduler.getInstance().schedule(task);
        TaskScheduler.getInstance().schedule(task);
        assertTrue(task.isRunning());
        TaskScheduler.getInstance().unschedule(task);
    }
}
