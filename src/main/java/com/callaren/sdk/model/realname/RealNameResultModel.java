/*
 * Parses the server's reply to a real-name submission into a RealNameSubmitResponse and passes the
 * outcome to the presenter. Code 0 goes to onModelSuccess. Other codes and an empty body go to
 * onModelFail, as an MrError or as MrConstants.NULL_ERROR.
 */
package com.callaren.sdk.model.realname;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.RealNameSubmitResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class RealNameResultModel extends MrViewModel {


    public RealNameResultModel(MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
    }

    @Override
    protected void handleResponse(String json) {
        if (TextUtils.isEmpty(json)) {
            this.onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        RealNameSubmitResponse response = new RealNameSubmitResponse(json);
        int code = response.getCode();

        // Only code 0 is success; a nonzero code is forwarded with the server's message.
        switch (code) {
            case 0:
                this.onOpSuccess(response);
                break;
            default:
                MrError mrError = new MrError();
                mrError.setCode(code);
                mrError.setMsg(response.getMsg());
                this.onOpFail(mrError);
                break;
        }


    }

    @Override
    public void onOpFail(MrError mError) {
        // Both callbacks hand off to the presenter, so any reaction to the result happens there.
        mR2Present.onModelFail(mError);
    }


    @Override
    public void onOpSuccess(ResponseData pResponseData) {
        mR2Present.onModelSuccess(pResponseData);
    }
}
