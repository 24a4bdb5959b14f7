/*
 * Presenter contract. Models report results through onModelSuccess and onModelFail, views attach
 * and detach, and cancelTask ties a cancellation to a request code.
 */
package com.callaren.sdk.present;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.view.MrBaseView;

public interface MrBasePresent {
    void onModelSuccess(ResponseData response);

    void onModelFail(MrError error);

    void attachView(MrBaseView view);

    void detachView(MrBaseView view);

    boolean isViewAttached();

    void cancelTask(int requestCode);
}
