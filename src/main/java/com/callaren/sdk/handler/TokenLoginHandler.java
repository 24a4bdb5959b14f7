/*
 * Starts a token login by building a loading layout on the given activity and running a
 * TokenLoginPresent through it. The login result is reported to the caller's callback.
 */
package com.callaren.sdk.handler;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login.TokenLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.loading.MrLoadingLayout;

/**
 * 使用保存的登录 token 自动登录的辅助类
 */
public class TokenLoginHandler {

    public static void doTokenLogin(Activity activity, MrCallback<ResponseLoginData> loginCallback) {
        MrLogger.d("TokenLoginHandler doTokenLogin() is called");
        MrLoadingLayout<ResponseLoginData> loadingLayout = new MrLoadingLayout<>(activity);
        // The presenter receives the application context, not the activity itself.
        loadingLayout.startUp(new TokenLoginPresent(activity.getApplicationContext()), loginCallback);
    }
}
