/*
 * Logs under one tag. d output appears only while debug is set, while log and warn always print.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class MrLogger {
    private static final String TAG = "MrSDK";
    /**
     * False until init or setDebug runs; init sets it from the app's debuggable flag.
     */
    private static boolean debug;

    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
