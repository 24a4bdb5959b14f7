/*
 * Receives a pay-status reply from a model and passes its status to CommonMrSdk.payByStatus,
 * together with the activity, order and callback given at construction. It keeps no view, so the
 * view methods are empty and isViewAttached always returns false.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.PayStatusResponseData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 用于支付状态的控制器
 */
public class PayStatusPresent implements MrBasePresent {

    private MrCallback<Void> callback;
    private MrPayEntity payEntity;
    private Activity activity;

    public PayStatusPresent(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        this.activity = activity;
        this.payEntity = payEntity;
        this.callback = callback;
    }

    @Override
    public void attachView(MrBaseView view) {}

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void detachView(MrBaseView view) {}

    @Override
    public void cancelTask(int taskType) {}

    @Override
    public void onModelSuccess(ResponseData data) {
        // The cast assumes the model was set up to return PayStatusResponseData for this
        // presenter.
        PayStatusResponseData responseData = (PayStatusResponseData) data;
        CommonMrSdk.getInstance().payByStatus(activity, payEntity, callback, responseData.getPayStatus());
    }

    /**
     * Failures are dropped here, so the callback hears nothing from this presenter when the status
     * request fails.
     */
    @Override
    public void onModelFail(MrError error) {}
}
