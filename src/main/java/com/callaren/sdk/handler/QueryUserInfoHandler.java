/*
 * Checks a user name and password with the server. A MrLoadingLayout bound to the activity runs a
 * PasswordLoginPresent built from the application context and the credentials, and the callback
 * receives the TpUidResponseData result.
 */
package com.callaren.sdk.handler;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.TpUidResponseData;
import com.callaren.sdk.present.login.PasswordLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.loading.MrLoadingLayout;

public class QueryUserInfoHandler {

    public static void doQueryUserInfo(Activity activity, String userName, String password, MrCallback<TpUidResponseData> callback) {
        MrLogger.d("QueryUserInfoHandler doQueryUserInfo() is called");
        MrLoadingLayout<TpUidResponseData> loadingLayout = new MrLoadingLayout<>(activity);
        loadingLayout.startUp(new PasswordLoginPresent(activity.getApplicationContext(), userName, password), callback);
    }

}
