// Stand-in for the ByteDance AppLog SDK's game report helper: it only logs each call.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("GameReportHelper", "onEventRegister(" + method + ", " + isSuccess + ")");
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.d("GameReportHelper", "onEventPurchase(" + type + ", " + name + ", " + id + ", " + num + ", "
                + channel + ", " + currency + ", " + isSuccess + ", " + amount + ")");
    }
}
