package com.privevia.assemble.task;

import java.util.TimerTask;
import java.util.UUID;

/**
 * 可多次执行的任务
 * 
 */
public abstract class RepeatTask extends TimerTask {
	boolean running;

	private int taskId;

	public RepeatTask() {
		// The id is the hash of a random UUID, so two tasks can rarely share an id.
		taskId = UUID.randomUUID().hashCode();
	}

	public final boolean isRunning() {
		return running;
	}

	@Override
	public void run() {
		// Set when scheduled (TaskScheduler) and on each run, and cleared only by stop.
		running = true;
		onExecute();
	}

	/**
	 * 任务执行
	 */
	protected abstract void onExecute();

	public final void stop() {
		cancel();// for super timer_task
		running = false;
	}

}
