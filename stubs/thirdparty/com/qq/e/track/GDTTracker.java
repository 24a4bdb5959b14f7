// Stand-in for the Tencent GDT tracker SDK: it only logs each call.
package com.qq.e.track;

import android.content.Context;
import android.util.Log;

public class GDTTracker {
    public static void init(Context ctx, String appType) {
        Log.d("GDTTracker", "init(" + appType + ")");
    }

    public static void activateApp(Context ctx) {
        Log.d("GDTTracker", "activateApp()");
    }

    public static void logEvent(Context ctx, String eventName) {
        Log.d("GDTTracker", "logEvent(" + eventName + ")");
    }
}
