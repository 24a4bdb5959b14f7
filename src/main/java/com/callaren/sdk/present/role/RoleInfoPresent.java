/*
 * Callback target for role info uploads that has no view: isViewAttached is always false, the view
 * and cancel methods do nothing, and results are only logged.
 */
package com.callaren.sdk.present.role;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

/**
 * 角色上报：没有界面，结果只记日志
 */
public class RoleInfoPresent implements MrBasePresent {

    @Override
    public void onModelSuccess(ResponseData response) {
        // Goes through MrLogger.d, so it shows only when debug logging is on; failures use log and
        // always show.
        MrLogger.d("role info upload success");
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.log("role info upload failed: " + error.getCode() + " " + error.getMsg());
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void cancelTask(int requestCode) {

    }
}
