/*
 * Turns a bind-phone reply into one presenter call. Code 0 is logged and passed on as success. Any
 * other code, with the reply's message, becomes an MrError and is passed on as failure. Both
 * outcomes go through onOpSuccess and onOpFail, which only forward to the presenter.
 */
package com.callaren.sdk.model.bind;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.BindPhoneResult;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * desc：绑定手机号
 */

public class BindPhoneModel extends MrViewModel {
    public BindPhoneModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        BindPhoneResult bindPhoneResult = new BindPhoneResult(response);
        // There is no empty-reply check before parsing, so what BindPhoneResult returns for an
        // empty string decides which branch runs.
        if (bindPhoneResult.getCode() == 0) {
            MrLogger.d("Bind phone successfully");
            onOpSuccess(bindPhoneResult);
        } else {
            MrLogger.d("Bind phone failure");
            onOpFail(new MrError(bindPhoneResult.getCode(), bindPhoneResult.getMsg()));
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
