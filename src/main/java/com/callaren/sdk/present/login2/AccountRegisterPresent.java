/*
 * Registers a new username/password account and, on success, saves it as the current login.
 * registerAccount keeps the credentials in fields, shows loading on an attached view and runs a
 * QuickLoginModel with a RegisterRequest. The model reports back through onModelSuccess or
 * onModelFail. Success writes the credentials and returned uid to SharedPreferences and the
 * user-info database before telling the view. View callbacks use task id 1, except the cancel
 * error, which echoes the caller's id.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RegisterRequest;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.login.QuickLoginModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

public class AccountRegisterPresent implements MrBasePresent {

    private MrBaseView mView;
    private Context mCtx;
    private MrBaseModel mModel;
    private String username;
    private String password;

    public AccountRegisterPresent(Context context) {
        mCtx = context;
    }

    /**
     * The credentials are stored before the request so that onModelSuccess can persist them. A
     * second call before the first answer overwrites them and replaces mModel.
     */
    public void registerAccount(String account, String pwd) {
        username = account;
        password = pwd;

        if (isViewAttached()) {
            mView.showLoading();
        }

        RequestData data = new RegisterRequest(mCtx, account, pwd, "user", "");
        mModel = new QuickLoginModel(mCtx, this, data);
        mModel.executeTask();
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("Login Model(As an account register model) on fail");
        if (isViewAttached()) {
            mView.dismissLoading();
            mView.onPresentError(1, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        MrLogger.d("Login Model(As an account register model) on success");

        ResponseLoginData data = (ResponseLoginData) response;
        String uid = data.getUid();

        // A fresh registration stores an empty phone, so a phone saved by an earlier login is
        // overwritten.
        SharedPreferenceUtil.putUsername(mCtx, username);
        SharedPreferenceUtil.putPassword(mCtx, password);
        SharedPreferenceUtil.putPhone(mCtx, "");
        SharedPreferenceUtil.putUserId(mCtx, uid);
        // Besides the current-user keys, the pair is added to the saved local account list.
        SharedPreferenceUtil.putAccounts(mCtx, new LocalAccounts.Account(username, password));

        // The database row combines the uid from the response with an empty phone and the password
        // entered at registration.
        MrUserInfoDbHelper.AccountInfoEntity mrAccountInfoEntity = new MrUserInfoDbHelper.AccountInfoEntity(uid, username, "", password);
        MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(mCtx);
        dbHelper.insertAccountInfo(mrAccountInfoEntity);

        // Storage happens even if the view was detached in the meantime; only the UI notification
        // depends on attachment.
        if (isViewAttached()) {
            mView.dismissLoading();
            mView.onPresentSuccess(1, response);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        this.mView = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        this.mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Cancels whatever mModel holds, whatever taskId is. The CANCEL error reaches the view only
     * when the model reports that the cancel took effect and a view is attached.
     */
    @Override
    public void cancelTask(int taskId) {
        boolean isCancel = false;
        if (mModel != null) {
            isCancel = mModel.cancelTask();
        }
        if (isViewAttached() && isCancel) {
            MrError mrError = new MrError(MrConstants.RESPONSE_FAIL_CODE.CANCEL, "USER CANCEL THE TASK");
            mView.onPresentError(taskId, mrError);
        }
    }
}
