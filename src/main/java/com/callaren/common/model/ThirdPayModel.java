/*
 * Applies the pay-status response rules to third-party orders, parsing into ThirdResponsePayData.
 * The same model serves both placing an order and later querying it. Only a zero code with a valid
 * signature reaches the present as success. An empty body, a server error code or a bad signature
 * each go to onModelFail, with NULL_ERROR, the server's code and message, or ILLEGAL_ERROR.
 */
package com.callaren.common.model;

import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 第三方支付下单与结果查询
 */
public class ThirdPayModel extends MrViewModel {

    public ThirdPayModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // Parsed as pay data for both request forms, so the query result's state field is read the
        // same way as the order's.
        ThirdResponsePayData responseData = new ThirdResponsePayData(response);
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
