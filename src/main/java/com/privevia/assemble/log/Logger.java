/*
 * Writes error and debug lines to the Android log, tagged with the calling file name and prefixed
 * by the time, the calling method and the line number. Each public method captures a stack trace
 * and stores the caller's details in shared static fields. buildMessage then formats the text from
 * those fields.
 */
package com.privevia.assemble.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志打印工具类
 */
public final class Logger {

    private static String tag;
    private static String methodName;
    private static int lineNumber;
    /**
     * When false, error and debug return without doing anything.
     */
    public static boolean enabled = true;
    public static String datePattern = "HH:mm:ss";

    private static String buildMessage(String msg) {
        StringBuilder sb = new StringBuilder("Log [");

        long time = System.currentTimeMillis();
        String date;
        // A non-positive clock value gives empty time text.
        if (time <= 0) {
            date = "";
        } else {
            Date dat = new Date();
            dat.setTime(time);
            // The pattern is read on each call, so a change to datePattern applies from the next
            // log line.
            date = (new SimpleDateFormat(datePattern)).format(dat);
        }

        sb.append(date);

        sb.append("]:");

        StringBuffer buffer = new StringBuffer(sb.toString());

        buffer.append("[").append(methodName).append(":")
                .append(lineNumber).append("]");
        buffer.append(msg);

        return buffer.toString();
    }

    private static void recordCaller(StackTraceElement[] sts){
        // Index 0 is error or debug itself, where the Throwable was built, so index 1 is the
        // method that called it.
        tag = sts[1].getFileName();
        methodName = sts[1].getMethodName();
        lineNumber = sts[1].getLineNumber();
    }

    public static void error(String msg) {
        if(enabled){
            StackTraceElement[] sts = new Throwable().getStackTrace();
            recordCaller(sts);
            Log.e(tag, buildMessage(msg));
        }
    }

    public static void debug(String msg) {
        if(enabled){
            StackTraceElement[] sts = new Throwable().getStackTrace();
            recordCaller(sts);
            Log.d(tag, buildMessage(msg));
        }
    }
}
