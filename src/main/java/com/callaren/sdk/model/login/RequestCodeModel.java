/*
 * Handles the send-SMS-code reply with the base ResponseData. An empty body fails with NULL_ERROR,
 * RESPONSE_SUCCESS succeeds, and any other code fails with the server's code and message.
 */
package com.callaren.sdk.model.login;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 请求发送短信验证码
 */
public class RequestCodeModel extends MrViewModel {

    public RequestCodeModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // The success result carries only what ResponseData itself exposes, with no extra fields.
        ResponseData data = new ResponseData(response);
        if (data.getCode() == MrConstants.RESPONSE_SUCCESS) {
            onOpSuccess(data);
        } else {
            onOpFail(new MrError(data.getCode(), data.getMsg()));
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
