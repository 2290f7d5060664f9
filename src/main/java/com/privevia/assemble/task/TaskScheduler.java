/*
 * Runs RepeatTasks on one shared Timer thread, each every 3 seconds after a 3-second delay, and
 * keeps a list of the tasks it has started. getInstance creates the scheduler lazily with
 * double-checked locking on a volatile field, so only one Timer exists.
 */
package com.privevia.assemble.task;

import com.privevia.assemble.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 任务的调度器
 * 		全局调用者的API:接受任务RepeatTask
 * 
 */
public final class TaskScheduler {
	private static volatile TaskScheduler instance;
	private static final Object lock = new Object();
	private final Timer timer;
	private List<RepeatTask> tasks;

	public static TaskScheduler getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new TaskScheduler();
			}
		}
		return instance;
	}

	private TaskScheduler() {
		timer = new Timer();
		tasks = new ArrayList<RepeatTask>();
	}

	public final void schedule(RepeatTask task) {
		// Drops cancelled tasks from the timer's queue before adding another.
		timer.purge();
		// A task that is scheduled and not stopped is refused here, before or after its first run.
		if (task.isRunning()) {
			Logger.error("此任务正在执行，如果要重新开始请先调用stopSchedule()");
			return;
		}
		Logger.error("开始执行");
		// Fixed-rate: runs missed after a delay are caught up in quick succession, keeping the
		// 3000 ms spacing on average.
		timer.scheduleAtFixedRate(task, 3000,3000);
		task.running = true;
		tasks.add(task);
	}

	public final void unschedule(RepeatTask task) {
		if (task == null) {
			return;
		}
		tasks.remove(task);
		// stop cancels the TimerTask and clears running; the purge then removes it from the
		// timer's queue.
		task.stop();
		timer.purge();
	}
}
