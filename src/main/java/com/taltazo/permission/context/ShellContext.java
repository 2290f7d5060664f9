/*
 * Lazily created singleton whose static getContext returns AppContextHolder's context. Both
 * accessors are static, so the instance from getInstance carries no state.
 */
package com.taltazo.permission.context;

import android.content.Context;

import com.taltazo.permission.AppContextHolder;

/**
 * Context单例
 */
public class ShellContext {

    private static ShellContext instance;

    private ShellContext(){}

    public static ShellContext getInstance(){

        if (instance == null){
            synchronized (ShellContext.class){
                if (instance ==null){
                    instance = new ShellContext();
                }
            }
        }

        return instance;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static String getShowType() {
        // Fixed value: callers always get "show".
        return "show";
    }
}
