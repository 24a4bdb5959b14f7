// Stand-in for the ByteDance AppLog SDK: it only logs each call.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void setEnableLog(boolean enable) {
        Log.d("AppLog", "setEnableLog(" + enable + ")");
    }

    public static void init(Context ctx, InitConfig config) {
        Log.d("AppLog", "init(" + config + ")");
    }

    public static void setUserUniqueID(String id) {
        Log.d("AppLog", "setUserUniqueID(" + id + ")");
    }
}
