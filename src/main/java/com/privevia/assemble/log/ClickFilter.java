/*
 * Reports a click as too fast when it comes less than 500 ms of uptime after the last accepted
 * click.
 */
package com.privevia.assemble.log;

import android.os.SystemClock;

/**
 * 过滤快速点击
 */
public final class ClickFilter {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        // Only accepted clicks move the mark, so taps at 0, 300 and 600 ms accept 0 and 600 and
        // reject 300.
        lastClickTime = time;
        return false;
    }
}
