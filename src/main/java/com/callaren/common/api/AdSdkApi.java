/*
 * Hooks a statistics plugin implements: setup, app activation and start, registration and payment
 * events, resume and pause, and the user id. payEvent takes its parameters as one JSON string.
 */
package com.callaren.common.api;

import android.app.Activity;
import android.content.Context;

/**
 * 广告统计插件接口，CommonMrAdSdk 按 meta-data 中的类名加载实现类
 */
public interface AdSdkApi {
    void init(Context context);

    void activateApp(Activity activity);

    void startApp(Activity activity);

    void registerEvent(Activity activity);

    void payEvent(Activity activity, String paramJson);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void setUserUniqueID(String userUniqueID);
}
