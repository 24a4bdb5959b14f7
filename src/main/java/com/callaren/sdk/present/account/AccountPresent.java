/*
 * Sends login and register requests through a model and passes the model's result back to an
 * attached view, tagged with the code of the request that started it. Each call to login or
 * register stores its code in requestCode and replaces model before executeTask runs, so a result
 * is reported under the code of the request started last. A view must be attached with attachView
 * to receive results; after detachView clears it, later results are dropped.
 */
package com.callaren.sdk.present.account;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.LoginRequest;
import com.callaren.sdk.entity.request.RegisterRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.bind.BindModel;
import com.callaren.sdk.model.bind.BindPhoneModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * Handles the login and register requests of the account view
 */

public class AccountPresent implements MrBasePresent {

    private Context context;
    private MrBaseView view;

    /**
     * Set by login or register before the task starts and read by both callbacks to tag the
     * result, so a second request overwrites the code of an earlier one still running.
     */
    private int requestCode;
    private MrBaseModel model;

    public static final int LOGIN_CODE = 4000;
    public static final int REGISTER_CODE = 4001;


    public AccountPresent(Context context) {
        this.context = context;
    }

    /**
     * Sends a login request
     */
    public void login(String userName, String userPwd) {
        requestCode = LOGIN_CODE;

        LoginRequest request = new LoginRequest(context, userName, userPwd);
        // The presenter passes itself to the model, and the model reports back through
        // onModelSuccess or onModelFail.
        model = new BindModel(this, request);

        model.executeTask();
    }

    /**
     * Sends a register request
     */
    public void register(String phone, String verify, String uuid) {
        requestCode = REGISTER_CODE;

        RegisterRequest request = new RegisterRequest(context, phone, verify, uuid);
        model = new BindPhoneModel(this, request);

        model.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void cancelTask(int requestCode) {

    }

    @Override
    public void detachView(MrBaseView view) {
        if (null != this.view){
            this.view = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelFail(MrError error) {
        // Only the two codes set here reach the view, and only while it is attached; any other value is dropped.
        switch (requestCode){
            case LOGIN_CODE:
            case REGISTER_CODE:
                if (isViewAttached()) {
                    view.onPresentError(requestCode, error);
                }
                break;
        }
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        // Forwards the response under the code of the last request started, for example 4000 after
        // login, and only while a view is attached.
        switch (requestCode){
            case LOGIN_CODE:
            case REGISTER_CODE:
                if (isViewAttached()) {
                    view.onPresentSuccess(requestCode, response);
                }
        }
    }
}
