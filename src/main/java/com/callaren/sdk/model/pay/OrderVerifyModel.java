/*
 * Verifies an order with the server. The reply counts as success only when it is non-empty, has
 * code 0 and its signature validates. Every other case ends in a single onOpFail call: NULL_ERROR
 * for an empty reply, ILLEGAL_ERROR for a bad signature, or an error built from the reply's code
 * and message.
 */
package com.callaren.sdk.model.pay;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.OrderVerifyResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * desc：订单校验模型
 */

public class OrderVerifyModel extends MrViewModel {

    public OrderVerifyModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        MrError error = null;
        if (TextUtils.isEmpty(response)) {
            error = MrConstants.NULL_ERROR;
        } else {
            OrderVerifyResponse orderVerifyResponse = new OrderVerifyResponse(response);
            int code = orderVerifyResponse.getCode();
            if (code == 0) {
                // The return after success stops the flow from also reaching the onOpFail call at
                // the end.
                if (orderVerifyResponse.validateSign()) {
                    onOpSuccess(orderVerifyResponse);
                    return;
                }
                error = MrConstants.ILLEGAL_ERROR;
            } else {
                error = new MrError();
                error.setCode(code);
                error.setMsg(orderVerifyResponse.getMsg());
            }
        }
        // This is the one exit for all failures. Each branch that does not return sets error, so
        // it is never null here.
        onOpFail(error);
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
