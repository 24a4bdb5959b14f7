/*
 * Parses a bind reply and hands it to the presenter. Code 0 passes the parsed BindResponse to
 * onModelSuccess. Any other code is wrapped, with the reply's message, in an MrError for
 * onModelFail.
 */
package com.callaren.sdk.model.bind;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.BindResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class BindModel extends MrViewModel {

    public BindModel(MrBasePresent present, RequestData requestData) {
        super(present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        BindResponse bindResponse = new BindResponse(response);
        int code = bindResponse.getCode();
        if (code == 0) {
            // The presenter is called directly here rather than through onOpSuccess or onOpFail,
            // so changing those overrides does not change this path.
            mR2Present.onModelSuccess(bindResponse);
        } else {
            MrError error = new MrError(code, bindResponse.getMsg());
            mR2Present.onModelFail(error);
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
