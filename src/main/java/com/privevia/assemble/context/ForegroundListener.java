/*
 * Callbacks that Foreground invokes, passing the activity that started or stopped.
 */
package com.privevia.assemble.context;

import android.app.Activity;

public interface ForegroundListener {
	public void onForeground(Activity activity);
	public void onBackground(Activity activity);
}
