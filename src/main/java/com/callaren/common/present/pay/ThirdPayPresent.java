/*
 * Receives a third-party payment reply from a model and passes it to CommonMrSdk.thirdPay, with
 * the activity, order and callback given at construction. It keeps no view, so the view methods
 * are empty and isViewAttached always returns false.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 第三方支付控制器
 */
public class ThirdPayPresent implements MrBasePresent {

    private MrCallback<Void> callback;
    private MrPayEntity payEntity;
    private Activity activity;

    public ThirdPayPresent(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        this.activity = activity;
        this.payEntity = payEntity;
        this.callback = callback;
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public void cancelTask(int taskType) {

    }

    @Override
    public void onModelSuccess(ResponseData data) {
        // The cast assumes the model returns ThirdResponsePayData for this presenter.
        ThirdResponsePayData responseData = (ThirdResponsePayData) data;
        CommonMrSdk.getInstance().thirdPay(activity, payEntity, callback, responseData);
    }

    @Override
    public void onModelFail(MrError error) {
        // A success hands the callback on to thirdPay, but a failure is reported to the caller
        // directly here.
        callback.onFail(error);
    }
}
