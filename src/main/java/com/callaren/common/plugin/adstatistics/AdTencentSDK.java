/*
 * Adapts the Tencent GDTTracker to the AdSdkApi contract so the common ad dispatcher can drive it.
 * init and activateApp hand the tracker the application context, and the register and pay calls
 * each log one fixed event name. startApp, onResume, onPause and setUserUniqueID only write a
 * debug log line.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;

import com.callaren.common.api.AdSdkApi;
import com.callaren.sdk.utils.MrLogger;
import com.qq.e.track.GDTTracker;

public class AdTencentSDK implements AdSdkApi {
    @Override
    public void init(Context context) {
        // The application context is passed instead of the given one, so the tracker never
        // receives an Activity reference.
        GDTTracker.init(context.getApplicationContext(), "ANDROID");
        MrLogger.d("AdTencentSDK init is called");
    }

    @Override
    public void activateApp(Activity activity) {
        GDTTracker.activateApp(activity.getApplicationContext());
        MrLogger.d("AdTencentSDK activateApp is called");
    }

    @Override
    public void startApp(Activity activity) {
        MrLogger.d("AdTencentSDK startApp is called, but It do nothing");
    }

    @Override
    public void registerEvent(Activity activity) {
        GDTTracker.logEvent(activity.getApplicationContext(), "MOBILEAPP_REGISTER");
        MrLogger.d("AdTencentSDK registerEvent is called");
    }

    @Override
    public void payEvent(Activity activity, String paramJson) {
        // paramJson is ignored, so every purchase is logged as the same event with no amount
        // attached.
        GDTTracker.logEvent(activity.getApplicationContext(), "MOBILEAPP_COST");
        MrLogger.d("AdTencentSDK payEvent is called");
    }

    @Override
    public void onResume(Activity activity) {
        MrLogger.d("AdTencentSDK onResume is called, but It do nothing");
    }

    @Override
    public void onPause(Activity activity) {
        MrLogger.d("AdTencentSDK onPause is called, but It do nothing");
    }

    @Override
    public void setUserUniqueID(String userUniqueID) {
        MrLogger.d("AdTencentSDK setUserUniqueID is called, but It do nothing");
    }
}
