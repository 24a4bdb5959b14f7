/*
 * Parses the server's reply to a real-name check into a RealNameCheckResponse and passes the
 * outcome to the presenter. Code 0 goes to onModelSuccess. Other codes and an empty body go to
 * onModelFail, as an MrError or as MrConstants.NULL_ERROR.
 */
package com.callaren.sdk.model.realname;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.RealNameCheckResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class RealNameAuthModel extends MrViewModel {


    public RealNameAuthModel(MrBasePresent mMrBasePresent, RequestData mRequestData) {
        super(mMrBasePresent, mRequestData);
    }

    @Override
    protected void handleResponse(String json) {

        if (TextUtils.isEmpty(json)) {
            this.onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        RealNameCheckResponse response = new RealNameCheckResponse(json);
        int code = response.getCode();

        // Only code 0 is success; any other code keeps its server message in the MrError.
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
        // Unlike the anti-state models, both outcomes are forwarded to the presenter rather than
        // just logged.
        mR2Present.onModelFail(mError);
    }

    @Override
    public void onOpSuccess(ResponseData pResponseData) {
        mR2Present.onModelSuccess(pResponseData);
    }
}
