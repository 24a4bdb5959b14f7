/*
 * Handles the init reply. An empty body fails with NULL_ERROR. Code 0 passes the UserDataResponse
 * on as success, and any other code becomes an MrError that carries the server's code and message.
 * Both outcomes go straight to the presenter.
 */
package com.callaren.sdk.model.init;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.UserDataResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * 初始化请求，成功时把配置交给 DataCachePresent 缓存
 */
public class InitModel extends MrViewModel {

    public InitModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
        } else {
            UserDataResponse userDataResponse = new UserDataResponse(response);
            int code = userDataResponse.getCode();
            // Only code 0 counts as success. For example, code 1001 builds an MrError holding 1001
            // and the server's message.
            if (code == 0) {
                MrLogger.d("init successfully");
                onOpSuccess(userDataResponse);
            } else {
                MrError error = new MrError();
                error.setCode(code);
                error.setMsg(userDataResponse.getMsg());
                onOpFail(error);
            }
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
