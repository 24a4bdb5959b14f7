/*
 * Logs a user in without credentials. If a login token is stored for the application context,
 * control passes to TokenLoginHandler and nothing else runs. Otherwise a MrLoadingLayout bound to
 * the activity runs a QuickLoginPresent, and the same callback receives the result on either path.
 */
package com.callaren.sdk.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login.QuickLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.view.loading.MrLoadingLayout;

/**
 * 游客登录的辅助类
 */
public class GuestLoginHandler {

    public static void doGuestLogin(Activity activity, MrCallback<ResponseLoginData> loginCallback) {
        MrLogger.d("GuestLoginHandler doGuestLogin() is called");

        // 若token存在，则使用token登录
        String token = MrLoginTokenUtil.getLoginToken(activity.getApplicationContext());
        // TextUtils.isEmpty treats both null and an empty string as no token, so either case falls
        // through to the quick login.
        if (!TextUtils.isEmpty(token)) {
            MrLogger.d("Execute Token Login");
            TokenLoginHandler.doTokenLogin(activity, loginCallback);
            return;
        }

        // 否则使用游客登录
        MrLogger.d("Execute Guest Login");
        MrLoadingLayout<ResponseLoginData> loadingLayout = new MrLoadingLayout<>(activity);
        // The presenter gets the application context, while the loading layout is tied to the
        // activity.
        loadingLayout.startUp(new QuickLoginPresent(activity.getApplicationContext()), loginCallback);
    }

}
