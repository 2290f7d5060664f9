/*
 * A static front for toasts: each method forwards to the matching method of the shared
 * ToastManager instance.
 */
package com.privevia.assemble.log;

/**
 * 浮层消息工具
 */
public final class ToastUtil {

    public static void show(String text){
    	ToastManager.getInstance().show(text);
    }

    public static void showExitHint(){
    	ToastManager.getInstance().showExitHint();
    }

    /**
     * 长+居中显示
     */
    public static void showLong(String text){
    	ToastManager.getInstance().showLongCenter(text);
    }
}
