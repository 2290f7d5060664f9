/*
 * Holds the application context in a static field so modules can reach it without passing one
 * around; getContext returns null until init runs.
 */
package com.privevia.assemble.context;

import android.content.Context;

/**
 * 全局上下文: 方便各个模块获取上下文
 * 
 */
public final class AppContext {
	private static Context context;
	private static boolean firstRun = true;
	
	public static void init(Context context){
		// Storing the application context rather than the passed one keeps this static reference
		// from holding an activity alive.
		AppContext.context = context.getApplicationContext();
	}

	public static void markFirstRunDone() {
		AppContext.firstRun = false;
	}

	public static Context getContext() {
		return context;
	}

}
