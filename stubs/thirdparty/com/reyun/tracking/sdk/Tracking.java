// Stand-in for the ReYun tracking SDK: it only logs each call.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Each method here only writes a debug log, whereas the ReYun SDK records and reports the tracking
 * data.
 */
public class Tracking {
    public static void initWithKeyAndChannelId(Context ctx, String appKey, String channelId) {
        Log.d("Tracking", "initWithKeyAndChannelId(" + appKey + ", " + channelId + ")");
    }

    public static void setEvent(String eventName) {
        Log.d("Tracking", "setEvent(" + eventName + ")");
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d("Tracking", "setRegisterWithAccountID(" + accountId + ")");
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, int amount) {
        Log.d("Tracking", "setPayment(" + transactionId + ", " + paymentType + ", " + currencyType + ", " + amount + ")");
    }
}
