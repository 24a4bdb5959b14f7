/*
 * Requests a QQ membership URL and reports to the presenter. A non-empty reply with code 0 and a
 * valid signature is logged and passed on as success. An empty reply gives NULL_ERROR, a bad
 * signature gives ILLEGAL_ERROR, and any other code gives an error with the reply's code and
 * message. All failures meet at one onOpFail call.
 */
package com.callaren.sdk.model.vip;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.UrlResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * 请求QQ会员url
 */
public class QqVipModel extends MrViewModel {

    public QqVipModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        MrError error = null;
        if (TextUtils.isEmpty(response)) {
            error = MrConstants.NULL_ERROR;
        } else {
            UrlResponse urlResponse = new UrlResponse(response);
            int code = urlResponse.getCode();
            if (code == 0) {
                //返回值合法
                if (urlResponse.validateSign()) {
                    MrLogger.d("request qq vip successfully");
                    onOpSuccess(urlResponse);
                    return;
                }
                error = MrConstants.ILLEGAL_ERROR;
            } else {
                error = new MrError();
                error.setCode(code);
                error.setMsg(urlResponse.getMsg());
            }
        }
        // Every failure path sets error before reaching here, and the success path returns
        // earlier, so exactly one presenter call is made.
        onOpFail(error);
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
