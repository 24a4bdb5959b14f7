/*
 * Handles the role-report reply. An empty body fails with NULL_ERROR, code 0 passes the plain
 * ResponseData on as success, and any other code fails with the server's code and message. Nothing
 * from the reply is stored here.
 */
package com.callaren.sdk.model.role;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 上报角色信息
 */
public class RoleInfoModel extends MrViewModel {

    public RoleInfoModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseData responseData = new ResponseData(response);
        // For example, code 0 with any message succeeds, while code 500 yields MrError(500, msg).
        if (responseData.getCode() == 0) {
            onOpSuccess(responseData);
        } else {
            onOpFail(new MrError(responseData.getCode(), responseData.getMsg()));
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
