/*
 * Tracks whether any activity of the app is started, and tells listeners when the app comes to the
 * foreground or goes to the background. A single instance registers itself for the Application's
 * activity lifecycle callbacks. onActivityStarted and onActivityStopped count started activities,
 * firing onForeground on the step from 0 to 1 and onBackground on the step back to 0. Listeners
 * sit in a copy-on-write list, so they can be added while callbacks iterate. The instance must be
 * obtained through an Application, or a context whose application context is one, before
 * activities start for the count to match.
 */
package com.privevia.assemble.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.privevia.assemble.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 在任何地方注册监听应用在前台和后台
 *       特别声明,此处的func需要准备一个Application上下文,而不是activity:参考AppContext
 */

public class Foreground implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "com.privevia.assemble.context.Foreground";
    private static Foreground instance;

    /**
     * Number of activities started but not yet stopped; it is reset to 0 whenever it would drop
     * below that.
     */
    protected int activityCount;
    private boolean foreground = false;
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 注册该声明一个Application
     *
     * @param application
     * @return
     */
    private static Foreground register(Application application) {
        if (instance == null) {
            instance = new Foreground();
            // Registering only once keeps each lifecycle event from being counted twice.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * 获取到前后台的实例
     *
     * @param application
     * @return
     */
    public static Foreground getInstance(Application application) {
        if (instance == null) {
            register(application);
        }
        return instance;
    }

    /**
     * 确保Fore ground被初始化
     *
     * @param ctx context
     */
    public static Foreground getInstance(Context ctx) {
        if (instance == null) {
            Context appCtx = ctx.getApplicationContext();
            if (appCtx instanceof Application) {
                return register((Application) appCtx);
            }
            // Reached when the application context is not an Application, since callbacks cannot
            // be registered without one.
            throw new IllegalStateException("Foreground is not initialised and " +
                    "cannot obtain the Application object");
        }
        return instance;
    }

    /**
     * @return true if app is in bk
     */
    public final boolean isBackground() {
        return !foreground;
    }

    /**
     * 增加前后台切换的监听
     *
     * @param listener
     */
    public final void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only a start with the count at 0 flips to foreground; a start while another activity is
        // visible just increments. Example: A starts (0 to 1, foreground), B starts (1 to 2), A
        // stops (2 to 1), B stops (1 to 0, background).
        if (activityCount <= 0) {
            activityCount = 0;
            foreground = true;
            // 在监听者上执行回调
            for (ForegroundListener l : listeners) {
                // Each listener's exception is caught and logged, so the remaining listeners are
                // still called.
                try {
                    l.onForeground(activity);
                    Logger.debug("切到前台了");
                } catch (Exception e) {
                    Logger.debug("Listener threw exception!:" + e.toString());
                }
            }
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: the stop that takes the count to 0 or below marks the app as background,
        // and the reset to 0 keeps an unmatched stop from leaving the count negative.
        if (--activityCount <= 0) {
            activityCount = 0;
            foreground = false;
            // 在监听者上执行回调
            for (ForegroundListener l : listeners) {
                try {
                    l.onBackground(activity);
                    Logger.debug("切到后台了");
                } catch (Exception e) {
                    Logger.debug("Listener threw exception!:" + e.toString());
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
