/*
 * Handles the own-number check reply. An empty body fails with NULL_ERROR. Any other body is
 * parsed into ResponsePhoneVerifyData and passed on as success.
 */
package com.callaren.sdk.model.login;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponsePhoneVerifyData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 本机号码校验：服务返回自己的结果码（200000 为成功），原样交给 presenter 判断
 */
public class PhoneVerifyModel extends MrViewModel {

    public PhoneVerifyModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
        } else {
            // The result code is not checked here, so a reply without an isVerify field reaches
            // the presenter as success with a verify result of -1.
            onOpSuccess(new ResponsePhoneVerifyData(response));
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
