/*
 * Handles the bind-phone reply in three steps. An empty body fails with NULL_ERROR. A nonzero code
 * fails with the server's code and message. A code 0 reply succeeds only if its signature
 * validates; otherwise it fails with ILLEGAL_ERROR.
 */
package com.callaren.sdk.model.login;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * 绑定手机号
 */
public class BindModel extends MrViewModel {

    public BindModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseBindData bindData = new ResponseBindData(response);
        int code = bindData.getCode();
        if (code != 0) {
            MrLogger.d("bind phone failure, code = " + code);
            onOpFail(new MrError(code, bindData.getMsg()));
        } else if (bindData.validateSign()) {
            MrLogger.d("bind phone successfully");
            onOpSuccess(bindData);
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
