/*
 * Stores and reads string values in a named private SharedPreferences file through the application
 * context.
 */
package com.privevia.assemble.log;

import android.content.Context;

import com.privevia.assemble.context.AppContext;

/**
 * 自定义属性存储工具
 */
public final class SpUtil {
    public static void putString(String filename, String name, String value) {
        Context context = AppContext.getContext();
        // commit writes synchronously and blocks the calling thread until the file is saved.
        context.getSharedPreferences(filename, Context.MODE_PRIVATE)
                .edit().putString(name, value).commit();
    }

    public static String getString(String filename, String name, String defValue) {
        Context context = AppContext.getContext();
        // Returns defValue when name is absent.
        return context.getSharedPreferences(filename, Context.MODE_PRIVATE)
                .getString(name, defValue);
    }
}
