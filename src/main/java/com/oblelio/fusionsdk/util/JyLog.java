/*
 * Thin wrapper that writes info and error messages to the Android log under one fixed tag,
 * optionally with a throwable's stack trace.
 */
package com.oblelio.fusionsdk.util;

import android.util.Log;

public class JyLog {
    private static final String TAG = "FusionSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
