/*
 * Wraps android.util.Log. String.valueOf turns a null message into the text "null", so Log never
 * receives null.
 */
package com.dorsaro.intelligentlock.utils;

import android.util.Log;

import com.dorsaro.intelligentlock.Constants;

/**
 * 日志输出：调试日志只在 Constants.DEBUG 打开时输出，错误日志总是输出
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (Constants.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
