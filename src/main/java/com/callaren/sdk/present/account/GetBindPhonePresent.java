/*
 * Fetches the phone number bound to a uid. getBindPhone shows loading, builds a UserCenterRequest
 * with the uid and runs a GetBindPhoneModel, whose result comes back through onModelSuccess or
 * onModelFail. Both callbacks dismiss loading and forward the result tagged with
 * GET_BIND_PHONE_CODE, but only while a view is attached. A result that arrives after detachView
 * is dropped.
 */
package com.callaren.sdk.present.account;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.UserCenterRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.bind.GetBindPhoneModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 查询帐号已绑定的手机号
 */
public class GetBindPhonePresent implements MrBasePresent {

    /**
     * Request code that lets the view tell this result apart from others.
     */
    public static final int GET_BIND_PHONE_CODE = 4002;

    private Context context;
    private MrBaseView view;
    /**
     * Holds the latest model so cancelTask can reach it; calling getBindPhone again replaces it.
     */
    private MrBaseModel model;

    public GetBindPhonePresent(Context context) {
        this.context = context;
    }

    public void getBindPhone(String uid) {
        if (isViewAttached()) {
            view.showLoading();
        }
        model = new GetBindPhoneModel(this, new UserCenterRequest(context, MrConstants.GET_BIND_PHONE_NUM, MrConstants._UID, uid));
        model.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(GET_BIND_PHONE_CODE, response);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(GET_BIND_PHONE_CODE, error);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void cancelTask(int requestCode) {
        // A cancel error is sent only when the model reports that it did cancel. It is tagged with
        // the caller's requestCode, not GET_BIND_PHONE_CODE.
        if (model != null && model.cancelTask() && isViewAttached()) {
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }
    }
}
