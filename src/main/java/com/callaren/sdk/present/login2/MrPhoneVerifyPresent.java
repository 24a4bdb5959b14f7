/*
 * Runs a phone verification request and shows its outcome as a toast. The constructor builds a
 * PhoneVerifyModel from the caller's request data, phoneVerify executes it, and onModelSuccess
 * turns the response into a message. Failure handling and the view methods do nothing, so no view
 * is updated.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponsePhoneVerifyData;
import com.callaren.sdk.model.login.PhoneVerifyModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;

public class MrPhoneVerifyPresent implements MrBasePresent {

    private PhoneVerifyModel mrPhoneVerifyModel;
    private Context context;

    public MrPhoneVerifyPresent(Context context, RequestData data) {
        this.context = context;
        mrPhoneVerifyModel = new PhoneVerifyModel(this, data);
    }


    public void phoneVerify(){
        if(mrPhoneVerifyModel != null){
            mrPhoneVerifyModel.executeTask();
        }
    }

    @Override
    public void onModelFail(MrError error) {

    }

    @Override
    public void onModelSuccess(ResponseData response) {
        ResponsePhoneVerifyData responseData = (ResponsePhoneVerifyData) response;
        // With code 200000, the verify result picks the message: 1 means this device, 0 another
        // device, and any other value a failed check. Other codes show the raw response instead.
        if(responseData.getCode() == 200000){
            switch (responseData.getVerifyResult()){
                case 1:  ToastUtil.showRawMsg(context, "校验结果：本机");
                    break;
                case 0:  ToastUtil.showRawMsg(context, "校验结果：非本机");
                    break;
                default:  ToastUtil.showRawMsg(context, "校验结果：校验失败");
                    break;
            }

        }
        else{
            ToastUtil.showRawMsg(context, responseData.getRawResponse());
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
