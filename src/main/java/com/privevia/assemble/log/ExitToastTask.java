/*
 * A Runnable that shows the exit string resource as a long toast through the application context,
 * with text and duration fixed when it is built so it can be posted and run later.
 */
package com.privevia.assemble.log;

import android.widget.Toast;

import com.privevia.assemble.context.AppContext;
import com.bluliondotcn.phone_caller_show.R;

/**
 * Shows the exit {@link Toast}.
 * */
final class ExitToastTask implements Runnable{
    final ToastManager owner;
    final int duration;
    final int messageRes;

    ExitToastTask(ToastManager owner) {
        this.owner = owner;
        this.messageRes = R.string.exit;
        this.duration = Toast.LENGTH_LONG;
    }

    @Override
    public final void run(){
        Toast.makeText(AppContext.getContext(), messageRes, duration).show();
    }
}
