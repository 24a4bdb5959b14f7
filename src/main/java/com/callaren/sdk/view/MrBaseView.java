/*
 * Contract between a presenter and its screen: loading indicator control, plus success or error
 * results tagged with the request code.
 */
package com.callaren.sdk.view;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;

public interface MrBaseView {
    void showLoading();

    void dismissLoading();

    void onPresentSuccess(int requestCode, ResponseData data);

    void onPresentError(int requestCode, MrError error);
}
