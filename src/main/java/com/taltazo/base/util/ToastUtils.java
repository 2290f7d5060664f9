package com.taltazo.base.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.taltazo.permission.DimenRes;

/**
 * Shows one toast at a time and drops repeats of the message on screen. The state is static and
 * unsynchronised.
 */
public final class ToastUtils {

    static Toast toast;
    static String currentMessage;
    static boolean isShowing = false;
    /**
     * Binds to the looper of the thread that first loads this class, so that thread must have one.
     */
    private static Handler handler = new Handler();
    private static Runnable resetRunnable = new ToastResetTask();

    public static void show(Context context, String text) {
        display(context, text, Toast.LENGTH_SHORT, null == context ? 0 : context.getResources().getDimensionPixelSize(DimenRes.toast_y_offset));
    }

    public static void showLong(Context context, String text) {
        display(context, text, Toast.LENGTH_LONG, null == context ? 0 : context.getResources().getDimensionPixelSize(DimenRes.toast_y_offset));
    }

    private static void display(Context context, String text, int length, int yOffset) {
        if (null == context) {
            return;
        }

        // 防止重复显示
        if (null != toast && !TextUtils.isEmpty(currentMessage)) {
            // The same text while a toast is tracked is ignored, so rapid identical calls show it
            // only once.
            if (currentMessage.equals(text)) {
                return;
            } else {
                // cancel and reset.
                toast.cancel();
                toast = null;
                currentMessage = null;
                isShowing = false;
                // Cancels the old reset so its timer cannot clear the new toast's state early.
                handler.removeCallbacks(resetRunnable);
            }
        }

        // 未显示则显示
        if (!isShowing) {
            currentMessage = text;
            toast = Toast.makeText(context, text, length);
            toast.setGravity(Gravity.BOTTOM, 0, yOffset);
            toast.show();
            isShowing = true;
            // LENGTH_LONG is 1 and LENGTH_SHORT is 0, so state is held for 3000 ms or 1000 ms.
            int delay = length > 0 ? 3000 : 1000;
            handler.postDelayed(resetRunnable, delay);
        }
    }
}
