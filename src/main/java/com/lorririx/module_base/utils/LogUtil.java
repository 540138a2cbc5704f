/*
 * Static logging helpers that prefix each message with stack frames taken from a fresh Throwable.
 * e always logs. i, d, v and w return early because isDebuggable returns false, and error logs
 * only after setDebug(true). getMethodNames stores the caller's location in shared static fields.
 * The tag used by i, d, v and w is whatever className the last e call stored, which is null before
 * any e call. writeFileToSDCard overwrites a file with a string.
 */
package com.lorririx.module_base.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogUtil {
  /**
   * Filled from frames 1 and 2 by getMethodNames; these are static and unsynchronized, so
   * concurrent calls overwrite each other's values.
   */
  static   String className;
 static    String methodName;
 static   int lineNumber;
    static   String className0;
    static String methodName0;
    static int lineNumber0;

    public static boolean isDebuggable() {
        return false;
    }

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer()
                .append("================")
                .append(methodName0)
                .append("(")
                .append(className0)
                .append(":")
                .append(lineNumber0)
                .append(")================:\n")
                .append("================")
                .append(methodName)
                .append("(")
                .append(className)
                .append(":")
                .append(lineNumber)
                .append(")================:\n")
                .append(log);

        return buffer.toString();
    }

    /**
     * Writes one header line for each frame, starting with LogUtil's own frame at index 0, then
     * the message; the same text also goes to standard output. Example: e called from onCreate in
     * MainActivity.java gives a line for e(LogUtil.java:n), then onCreate(MainActivity.java:m),
     * and so on down the stack.
     */
    private static String createLog(StackTraceElement[] eles, String message) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n");

        for (int i = 0; i < eles.length; i++) {
            buffer.append("================");
            buffer.append(eles[i].getMethodName());
            buffer.append("( ");
            buffer.append(eles[i].getFileName());
            buffer.append(":");
            buffer.append(eles[i].getLineNumber());
            buffer.append(" )================:\n");

        }
        //将真正的日志拼进去
        buffer.append(message);

        System.out.println(buffer.toString());
        return buffer.toString();
    }

    /**
     * Index 0 is e itself, so index 1 is e's caller and index 2 is the caller's caller; a stack
     * shorter than three frames would throw here.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();


        className0 = sElements[2].getFileName();
        methodName0 = sElements[2].getMethodName();
        lineNumber0 = sElements[2].getLineNumber();
    }

    public static void e(String message) {
        /**
         *  VERBOSE = 2;  //日志信息的优先级是最低的,该优先级表示一些开发者任务信息
         *   DEBUG = 3;    //该优先级表示调试信息
         *   INFO = 4;     //该优先级用于记录一些基本操作
         *   WARN = 5;     //该优先级用于报告警告信息
         *   ERROR = 6;    //该优先级用于报告错误信息
         *   ASSERT = 7;   //该优先级报告那些应该永远不会发生的情形
         */
        getMethodNames(new Throwable().getStackTrace());
        // The tag is the caller's file name, for example "MainActivity.java".
        Log.e(className, createLog(new Throwable().getStackTrace(), message));

    }

    public static void i(String message) {
        // isDebuggable always returns false, so i, d, v and w never log.
        if (!isDebuggable())
            return;

        // className is whatever the last e call left, so the tag may belong to another call site.
        Log.i(className, createLog(new Throwable().getStackTrace(), message));
    }


    public static void d(String message) {
        if (!isDebuggable())
            return;

        Log.d(className, createLog(new Throwable().getStackTrace(), message));
    }

    public static void v(String message) {

        if (!isDebuggable())
            return;

        Log.v(className, createLog(new Throwable().getStackTrace(), message));
    }

    public static void w(String message) {

        if (!isDebuggable())
            return;

        Log.w(className, createLog(new Throwable().getStackTrace(), message));
    }

    /**
     * A separate switch from isDebuggable that only error reads; it defaults to false.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    /**
     * Writes only while debug is set.
     */
    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void writeFileToSDCard(File file, String content) {
        // FileWriter without append truncates the file first; an IOException is printed and
        // swallowed, which can leave partial content.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
