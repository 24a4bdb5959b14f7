/*
 * Stores the account from a third-party login response on the device and then hands that response
 * to the caller's callback. The model calls onModelSuccess or onModelFail, and each one forwards
 * to the callback given to the constructor. On success, when the username is not empty, the user
 * id is written to DataCacheHandler, SharedPreferenceUtil and a MrUserInfoDbHelper row before the
 * callback runs. The view lifecycle methods do nothing, and isViewAttached always returns false,
 * so no view is needed.
 */
package com.callaren.common.present.login;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * @Description 用于处理第三方登录获取的信息
 */

public class MrThirdLoginPresent implements MrBasePresent{
    private MrCallback<ThirdResponseLoginData> loginDataMrCallback;
    private Context context;
    public MrThirdLoginPresent(Context context,MrCallback<ThirdResponseLoginData> loginDataMrCallback) {
        this.loginDataMrCallback = loginDataMrCallback;
        this.context=context;
    }

    @Override
    public void attachView(MrBaseView mrBaseView) {

    }

    @Override
    public void detachView(MrBaseView mrBaseView) {

    }

    @Override
    public void cancelTask(int taskID) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void onModelSuccess(ResponseData responseData) {

        // The cast expects the model to pass a ThirdResponseLoginData; any other ResponseData
        // subtype throws ClassCastException here.
        ThirdResponseLoginData loginData = (ThirdResponseLoginData) responseData;
        String username = loginData.getUsername();
        String uid = loginData.getUid();
        String phone = loginData.getPhone();
        // Only the exact empty string skips storage; a null username passes this check. The
        // callback below runs in both cases.
        if (!"".equals(username)) {
            // 更新uid 与 phone
            DataCacheHandler.setUserid(uid);
            SharedPreferenceUtil.putUserId(context, uid);
            SharedPreferenceUtil.putUsername(context, username);
            // The username is saved as the password value too. It is also the second field of
            // every LocalAccounts.Account and the fourth field of the database entity.
            SharedPreferenceUtil.putPassword(context, username);
            if (TextUtils.isEmpty(phone)) {
                SharedPreferenceUtil.putAccounts(context, new LocalAccounts.Account(username, username));
                SharedPreferenceUtil.putPhone(context, "");
            } else {
                // When there is a phone, the account entry keyed by the username is deleted before
                // an entry keyed by the phone is added. When there is no phone, the username is
                // the key and the stored phone is set to the empty string.
                SharedPreferenceUtil.deleteAccount(context, new LocalAccounts.Account(username, username));
                SharedPreferenceUtil.putAccounts(context, new LocalAccounts.Account(phone, username));
                SharedPreferenceUtil.putPhone(context, phone);
            }
            MrUserInfoDbHelper.AccountInfoEntity accountInfoEntity = new MrUserInfoDbHelper.AccountInfoEntity
                    (uid, username, phone, username);
            MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(context);
            dbHelper.insertAccountInfo(accountInfoEntity);
        }
        loginDataMrCallback.onSuccess(loginData);
    }



    @Override
    public void onModelFail(MrError mrError) {
        loginDataMrCallback.onFail(mrError);
    }
}
