/*
 * Handles the force-update check reply. An empty body fails with NULL_ERROR. A RESPONSE_SUCCESS
 * code passes the parsed ResponseUpdateData to the presenter, and any other code fails with the
 * server's code and message. The presenter's onModelSuccess and onModelFail receive these results
 * unchanged.
 */
package com.callaren.sdk.model.forceupdate;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseUpdateData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 查询是否强制更新
 */
public class ForceUpdateModel extends MrViewModel {

    public ForceUpdateModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // The reply is parsed before the code check so the failure path can reuse its code and
        // message.
        ResponseUpdateData data = new ResponseUpdateData(response);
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
