package com.taltazo.base.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Routes each task to a fixed scheduled pool for its ThreadType. The map is filled once during
 * class initialisation, so every enum value has an executor.
 */
public final class BackgroundExecutor {

    public enum ThreadType {
        IO,
        /** 网络请求. */
        NETWORK,
        CALCULATION,
        POST_UI,
        BG_LOOP,
        FG_LOOP
        ;
    }

    /**
     * Every thread in a pool gets the same name, so thread dumps cannot tell one worker of a pool
     * from another.
     */
    private static final ThreadFactory ioThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("IOTasks");
        return thread;
    };

    // 网络请求;
    private static final ThreadFactory networkThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("NetworkTasks");
        return thread;
    };

    private static final ThreadFactory calculationThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("CalculationTasks");
        return thread;
    };

    private static final ThreadFactory postUiThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("PostUITasks");
        return thread;
    };

    private static final ThreadFactory bgLoopThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("BGLoop");
        return thread;
    };

    private static final ThreadFactory fgLoopThreadFactory = r -> {
        Thread thread = new Thread(r);
        thread.setName("FGLoop");
        return thread;
    };

    private static Map<ThreadType, Executor> executors;

    static {
        if (executors == null) {
            executors = new HashMap<>();
            // Scheduled pools never grow past their core size, so at most 8 IO tasks run at once
            // and the rest queue. BG_LOOP and FG_LOOP have one thread each, so their tasks run one
            // at a time in order.
            ScheduledExecutorService la_io = Executors.newScheduledThreadPool(8, ioThreadFactory);
            ScheduledExecutorService la_net = Executors.newScheduledThreadPool(8, networkThreadFactory);
            ScheduledExecutorService la_cal = Executors.newScheduledThreadPool(4, calculationThreadFactory);
            ScheduledExecutorService la_post_UI = Executors.newScheduledThreadPool(10, postUiThreadFactory);
            ScheduledExecutorService la_bgLoop = Executors.newScheduledThreadPool(1, bgLoopThreadFactory);
            ScheduledExecutorService la_fgLoop = Executors.newScheduledThreadPool(1, fgLoopThreadFactory);
            executors.put(ThreadType.IO, la_io);
            executors.put(ThreadType.NETWORK, la_net);
            executors.put(ThreadType.CALCULATION, la_cal);
            executors.put(ThreadType.POST_UI, la_post_UI);
            executors.put(ThreadType.BG_LOOP, la_bgLoop);
            executors.put(ThreadType.FG_LOOP, la_fgLoop);
        }
    }

    /**
     * A null threadType finds no executor and throws NullPointerException.
     */
    public static void execute(Runnable runnable, ThreadType threadType) {
        Executor executor = executors.get(threadType);
        // submit captures anything the runnable throws in a Future that is dropped, so the failure
        // is logged here.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).submit(() -> {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Log.e("BackgroundExecutor", "task failed", e);
                }
            });
        } else {
            executor.execute(runnable);
        }
    }

    public static final ExecutorPolicy defaultPolicy = new DefaultExecutorPolicy();

    private static ExecutorPolicy currentPolicy = defaultPolicy;

    private static final List<Object> pendingObjects = new ArrayList<>();

    private static final ThreadLocal<String> threadNames = new ThreadLocal<>();
}
