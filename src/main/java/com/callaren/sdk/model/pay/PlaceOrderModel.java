/*
 * Places an order and reports to the presenter. A non-empty reply with code 0 and a valid
 * signature is logged and passed on as success. An empty reply gives NULL_ERROR, a bad signature
 * gives ILLEGAL_ERROR, and any other code gives an error with the reply's code and message. Each
 * failure reaches onOpFail exactly once.
 */
package com.callaren.sdk.model.pay;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.PlaceOrderResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * 下单
 */
public class PlaceOrderModel extends MrViewModel {

    public PlaceOrderModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        MrError error = null;
        if (TextUtils.isEmpty(response)) {
            error = MrConstants.NULL_ERROR;
        } else {
            PlaceOrderResponse placeOrderResponse = new PlaceOrderResponse(response);
            int code = placeOrderResponse.getCode();
            if (code == 0) {
                // A code-0 reply whose signature fails is still treated as a failure, so the
                // presenter never sees an unsigned order as placed.
                if (placeOrderResponse.validateSign()) {
                    MrLogger.d("place order successfully");
                    onOpSuccess(placeOrderResponse);
                    return;
                }
                error = MrConstants.ILLEGAL_ERROR;
            } else {
                error = new MrError();
                error.setCode(code);
                error.setMsg(placeOrderResponse.getMsg());
            }
        }
        // Reached by every failure branch. Each one sets error first, so the presenter always gets
        // a non-null error.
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
