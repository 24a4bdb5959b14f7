/*
 * Turns the raw pay-status response into a result for its present. An empty body fails with
 * NULL_ERROR, and a non-zero code fails with the server's code and message. A zero code succeeds
 * only when the signature validates, else it fails with ILLEGAL_ERROR. Outcomes reach the
 * present's onModelSuccess or onModelFail, which CommonMrSdk.pay overrides.
 */
package com.callaren.common.model;

import android.text.TextUtils;

import com.callaren.common.entity.response.PayStatusResponseData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 查询支付状态
 */
public class PayStatusModel extends MrViewModel {

    public PayStatusModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        PayStatusResponseData responseData = new PayStatusResponseData(response);
        // The code is checked before the signature, so a server error is reported even when the
        // response is unsigned.
        if (responseData.getCode() != 0) {
            onOpFail(new MrError(responseData.getCode(), responseData.getMsg()));
        } else if (responseData.validateSign()) {
            onOpSuccess(responseData);
        } else {
            onOpFail(MrConstants.ILLEGAL_ERROR);
        }
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        mR2Present.onModelSuccess(responseData);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
