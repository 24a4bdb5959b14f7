/*
 * Handles the reply to a request for the bound phone number. Code 0 is logged and sent to the
 * presenter as success. Any other code, with the reply's message, becomes an MrError and is sent
 * as failure. Every path reaches the presenter through onOpSuccess or onOpFail.
 */
package com.callaren.sdk.model.bind;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.BindPhoneResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * desc：获取绑定手机号
 */

public class GetBindPhoneModel extends MrViewModel {
    public GetBindPhoneModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        BindPhoneResponse bindPhoneResponse = new BindPhoneResponse(response);
        // No empty-reply check comes first, so an empty string goes straight to BindPhoneResponse,
        // and its code picks the branch.
        if (bindPhoneResponse.getCode() == 0) {
            MrLogger.d("getBindPhone response success");
            onOpSuccess(bindPhoneResponse);
        } else {
            MrLogger.d("getBindPhone response failure");
            onOpFail(new MrError(bindPhoneResponse.getCode(), bindPhoneResponse.getMsg()));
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
