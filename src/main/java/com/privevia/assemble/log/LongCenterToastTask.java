/*
 * A Runnable that shows a given message as a long toast centered on screen, built through the
 * application context when it runs.
 */
package com.privevia.assemble.log;

import android.view.Gravity;
import android.widget.Toast;

import com.privevia.assemble.context.AppContext;

/**
 * Shows a long {@link Toast} in the center of the screen.
 * */
final class LongCenterToastTask implements Runnable{
    final ToastManager owner;
    final int duration;
    final String message;

    LongCenterToastTask(ToastManager owner, String message){
        this.owner = owner;
        this.message = message;
        this.duration = Toast.LENGTH_LONG;
    }

    @Override
    public final void run(){
    	Toast toast = Toast.makeText(AppContext.getContext(), message, duration);
		// Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead of
		// its default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
    }
}
