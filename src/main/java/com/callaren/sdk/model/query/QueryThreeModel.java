/*
 * Runs the third query request and forwards the result to the presenter. An empty reply fails with
 * NULL_ERROR. Code 0 passes the parsed QueryThreeResponse on as success. Any other code is wrapped
 * with its message in an MrError and passed on as failure. Exactly one presenter call is made per
 * reply.
 */
package com.callaren.sdk.model.query;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.QueryThreeResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * desc：第三次向服务器发起查询请求
 */

public class QueryThreeModel extends MrViewModel {

    public QueryThreeModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        // Checking for empty first keeps the parser from being given an empty string and sends
        // that case to a fixed error.
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
        } else {
            QueryThreeResponse queryThreeResponse = new QueryThreeResponse(response);
            int code = queryThreeResponse.getCode();
            if (code == 0) {
                //返回正确
                onOpSuccess(queryThreeResponse);
            } else {
                //返回错误
                MrError error = new MrError();
                // The server's code and message are kept unchanged, so the presenter can tell
                // server-side failures apart from the NULL_ERROR constant.
                error.setCode(code);
                error.setMsg(queryThreeResponse.getMsg());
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
