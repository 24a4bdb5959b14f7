/*
 * Handles the account-detail reply by parsing it into TpUidResponseData. An empty body fails with
 * NULL_ERROR. Code 0 succeeds after a debug log, and any other code fails with the server's code
 * and message.
 */
package com.callaren.sdk.model.user;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.TpUidResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * 查询帐号详情，结果为 TpUidResponseData（用户名、uid、手机号）
 */
public class UserDetailModel extends MrViewModel {

    public UserDetailModel(Context context, MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        TpUidResponseData data = new TpUidResponseData(response);
        // Success needs only code 0; unlike the login and bind models, no signature is checked.
        if (data.getCode() == 0) {
            MrLogger.d("query user detail success");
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
