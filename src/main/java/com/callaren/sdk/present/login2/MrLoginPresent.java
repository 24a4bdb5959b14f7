/*
 * Runs the login flows and reports them to an attached view under integer task ids: 1
 * username/password login, 2 guest login, 3 free login with a token, 4 verification-code request.
 * Each start method sets currentTask, shows loading and runs a model that calls back
 * onModelSuccess or onModelFail on this presenter. Results are routed by currentTask, the id of
 * the last started request. Success saves the identity in SharedPreferences, and for task 1 also
 * in the user-info database, before notifying the view. Models are kept per task so cancelTask can
 * stop the matching one.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.FreeLoginRequest;
import com.callaren.sdk.entity.request.LoginRequest;
import com.callaren.sdk.entity.request.QuickLoginRequest;
import com.callaren.sdk.entity.request.RequestCodeData;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.login.QuickLoginModel;
import com.callaren.sdk.model.login.RequestCodeModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

public class MrLoginPresent implements MrBasePresent {
    private Context mCtx;
    private MrBaseView mMrBaseView;

    /**
     * With one field per task id, cancelTask can still reach a model after a different task has
     * started.
     */
    private MrBaseModel mR2LoginModel;
    private MrBaseModel mR2GuestLoginModel;
    private MrBaseModel mR2CodeModel;

    private MrBaseModel mFreeLoginModel;
    /**
     * login() stores the password here because onModelSuccess saves this value, while it takes
     * uid, username and phone from the response.
     */
    private String username;
    private String password;

    private int currentTask;

    public MrLoginPresent(Context context) {
        this.mCtx = context;
    }

    public void login(String username, String password) {
        currentTask = 1;

        this.username = username;
        this.password = password;

        if (isViewAttached()) {
            mMrBaseView.showLoading();
        }
        RequestData data = new LoginRequest(mCtx, username, password);
        mR2LoginModel = new QuickLoginModel(mCtx, this, data);
        mR2LoginModel.executeTask();
    }

    public void guestLogin() {
        currentTask = 2;

        if (isViewAttached()) {
            mMrBaseView.showLoading();
        }
        // Guest login sends no credentials; the request is built from the context alone.
        RequestData data = new QuickLoginRequest(mCtx);
        mR2GuestLoginModel = new QuickLoginModel(mCtx, this, data);
        mR2GuestLoginModel.executeTask();
    }

    public void doRequireCode(String phone){
        currentTask = 4;

        if(isViewAttached()){
            mMrBaseView.showLoading();
        }

        // Type.LOGIN marks the code request as one for logging in, unlike the BIND type used by
        // MrBindPresent.
        RequestData data = new RequestCodeData(mCtx, phone, RequestCodeData.Type.LOGIN);
        mR2CodeModel = new RequestCodeModel(this, data);
        mR2CodeModel.executeTask();
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("Login Model on fail");
        if (isViewAttached()) {
            mMrBaseView.dismissLoading();
            mMrBaseView.onPresentError(currentTask, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        // Code requests end here without touching storage; the response goes straight to the view.
        if(currentTask == 4){
            MrLogger.d("Get Code Model on success");
            if (isViewAttached()) {
                mMrBaseView.dismissLoading();
                mMrBaseView.onPresentSuccess(currentTask, response);
            }
            return;
        }

        MrLogger.d("Login Model on success");

        ResponseLoginData data = (ResponseLoginData) response;
        String uid = data.getUid();
        // These locals shadow the fields, so for task 1 the saved username is the one the server
        // returns rather than the one passed to login().
        String username = data.getUsername();
        String phone = data.getPhone();

        if (currentTask == 1) {
            SharedPreferenceUtil.putUserId(mCtx, uid);
            SharedPreferenceUtil.putUsername(mCtx, username);
            SharedPreferenceUtil.putPassword(mCtx, password);

            // Without a bound phone, the account is remembered under its username. With one, the
            // username entry is replaced by a phone entry: user U with phone P and password W ends
            // with (P, W) in the local list.
            if(TextUtils.isEmpty(phone)){
                SharedPreferenceUtil.putAccounts(mCtx, new LocalAccounts.Account(username, password));
                SharedPreferenceUtil.putPhone(mCtx, "");
            }
            else{
                SharedPreferenceUtil.deleteAccount(mCtx, new LocalAccounts.Account(username, password));
                SharedPreferenceUtil.putAccounts(mCtx, new LocalAccounts.Account(phone, password));
                SharedPreferenceUtil.putPhone(mCtx, phone);
            }

            // Only task 1 writes a database row, holding uid, username, phone (possibly empty) and
            // password.
            MrUserInfoDbHelper.AccountInfoEntity mrAccountInfoEntity = new MrUserInfoDbHelper.AccountInfoEntity(uid, username, phone, password);
            MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(mCtx);
            dbHelper.insertAccountInfo(mrAccountInfoEntity);

        } else if (currentTask == 2) {
            // Guest login clears username, phone and password, so only the guest uid stays saved.
            SharedPreferenceUtil.putUserId(mCtx, uid);
            SharedPreferenceUtil.putUsername(mCtx, "");
            SharedPreferenceUtil.putPhone(mCtx, "");
            SharedPreferenceUtil.putPassword(mCtx, "");
        } else if (currentTask == 3) {
            // Free login saves the response username as both username and phone and leaves the
            // stored password and the local account list untouched.
            SharedPreferenceUtil.putUserId(mCtx, uid);
            SharedPreferenceUtil.putUsername(mCtx, username);
            SharedPreferenceUtil.putPhone(mCtx, username);
        }
        if (isViewAttached()) {
            mMrBaseView.dismissLoading();
            mMrBaseView.onPresentSuccess(currentTask, response);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        this.mMrBaseView = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        this.mMrBaseView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mMrBaseView != null;
    }

    @Override
    public void cancelTask(int taskId) {
        boolean isCancel = false;
        switch (taskId) {
            case 1:
                MrLogger.d("user cancel the username login task");
                if (mR2LoginModel != null) {
                    isCancel = mR2LoginModel.cancelTask();
                }
                break;
            case 2:
                MrLogger.d("user cancel the guest login task");
                if (mR2GuestLoginModel != null) {
                    isCancel = mR2GuestLoginModel.cancelTask();
                }
                break;
            case 3:
                MrLogger.d("user cancel the free login task");
                if (mFreeLoginModel != null) {
                    isCancel = mFreeLoginModel.cancelTask();
                }
                break;
            case 4:
                MrLogger.d("user cancel the require code task");
                if (mR2CodeModel != null) {
                    isCancel = mR2CodeModel.cancelTask();
                }
                break;
        }
        // Cancel errors use the shared MrConstants.CANCEL_ERROR. They are sent only when the
        // chosen model reports that it cancelled and a view is attached.
        if (isViewAttached() && isCancel) {
            mMrBaseView.onPresentError(taskId, MrConstants.CANCEL_ERROR);
        }
    }

    /**
     * Task 3 sends loginToken and accessCode in a FreeLoginRequest. MrGetphonePresent calls this
     * with a decrypted phone number and an empty access code.
     */
    public void freeLogin(String loginToken, String accessCode) {
        currentTask = 3;

        if (isViewAttached()) {
            mMrBaseView.showLoading();
        }
        RequestData data = new FreeLoginRequest(mCtx, loginToken, accessCode);
        mFreeLoginModel = new QuickLoginModel(mCtx, this, data);
        mFreeLoginModel.executeTask();
    }

}
