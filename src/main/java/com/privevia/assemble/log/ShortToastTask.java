/*
 * A Runnable that shows a given message as a short toast through the application context, with
 * text and duration fixed when it is built.
 */
package com.privevia.assemble.log;

import android.widget.Toast;

import com.privevia.assemble.context.AppContext;

/**
 * Shows a short {@link Toast}.
 * */
final class ShortToastTask implements Runnable{
    final ToastManager owner;
    final int duration;
    final String message;

    ShortToastTask(ToastManager owner, String message){
        this.owner = owner;
        this.message = message;
        this.duration = Toast.LENGTH_SHORT;
    }

    @Override
    public final void run(){
        Toast.makeText(AppContext.getContext(), message, duration).show();
    }
}
