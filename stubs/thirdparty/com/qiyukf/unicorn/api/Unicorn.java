// Stand-in for the Qiyu (Unicorn) customer-service SDK: it only logs each call and answers the callbacks.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static boolean initialised;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        Log.d("Unicorn", "init(" + appKey + ")");
        initialised = true;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        Log.d("Unicorn", "setUserInfo(" + describe(info) + ")");
        return true;
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        Log.d("Unicorn", "setUserInfo(" + describe(info) + ", callback)");
        if (initialised) callback.onSuccess(null);
        else callback.onFailed(-1);
    }

    /**
     * Opens no screen here, whereas the Qiyu SDK's call opens its customer-service chat activity.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.d("Unicorn", "openServiceActivity(" + title + ")");
    }

    private static String describe(YSFUserInfo info) {
        return info == null ? "null" : info.userId + ", " + info.data;
    }
}
