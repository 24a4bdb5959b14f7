/*
 * Asks the server whether the app must be force-updated and reports the answer through the
 * supplied Boolean callback. doIsneedUpdate builds a ForceUpdateRequest from the stored context
 * and runs it with a ForceUpdateModel. The model then calls back onModelFail or onModelSuccess on
 * this presenter. On a forced update, a MrUpdateAPKDialog is queued with DialogManager before the
 * callback fires. The view methods are empty, so no view is ever attached.
 */
package com.callaren.sdk.present.forceupdate;

import android.app.Activity;
import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrUpdateAPKDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.ForceUpdateRequest;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseUpdateData;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.model.forceupdate.ForceUpdateModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class MrIsForceUpdatePresenter implements MrBasePresent {

    private Context mCtx;
    private MrCallback<Boolean> mrCallback;

    public MrIsForceUpdatePresenter(Context context, MrCallback<Boolean> mrCallback) {
        mCtx = context;
        this.mrCallback = mrCallback;
    }

    public void doIsneedUpdate() {
        RequestData data = new ForceUpdateRequest(mCtx);
        ForceUpdateModel mrForceUpdateModel = new ForceUpdateModel(this, data);
        mrForceUpdateModel.executeTask();
    }

    @Override
    public void onModelFail(MrError error) {
        mrCallback.onFail(error);
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        ResponseUpdateData responseUpdateData = (ResponseUpdateData) response;
        // Only the value 1 means a forced update; any other value, such as 0, reports false and
        // shows no dialog.
        if (responseUpdateData.getIsForceUpdate() == 1) {
            // The dialog is built from the context cast to Activity, so the constructor must be
            // given an Activity whenever a forced update can come back.
            MrUpdateAPKDialog dialog = new MrUpdateAPKDialog((Activity) mCtx, response);
            DialogManager.getInstance().addDialog(dialog);
            mrCallback.onSuccess(true);
        } else {
            mrCallback.onSuccess(false);
        }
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
    public void cancelTask(int taskId) {

    }
}
