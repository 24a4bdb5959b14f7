/*
 * Contract that every model follows: run or cancel its request, then pass a parsed response or an
 * error onward.
 */
package com.callaren.sdk.model;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;

public interface MrBaseModel {
    void executeTask();

    boolean cancelTask();

    void onOpSuccess(ResponseData responseData);

    void onOpFail(MrError error);
}
