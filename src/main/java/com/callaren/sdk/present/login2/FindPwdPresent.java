/*
 * Resets a password through a phone number in two requests to the same endpoint: requireCode sends
 * only the phone, and findPwd adds the code and new password. Each call shows loading on the
 * attached view, then builds a new QueryThreeModel with this presenter as callback and runs it.
 * The result is handed to the view tagged with the task code of that call.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.UserCenterRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.query.QueryThreeModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 通过绑定的手机号重设密码：先请求验证码（11），再提交验证码与新密码（12）
 */
public class FindPwdPresent implements MrBasePresent {

    public static final int REQUIRE_CODE = 11;
    public static final int FIND_PWD = 12;

    private Context mCtx;
    private MrBaseView mView;
    private MrBaseModel mModel;
    /**
     * Overwritten by every start, so a result is tagged with the most recently started task,
     * REQUIRE_CODE or FIND_PWD.
     */
    private int currentTask;

    public FindPwdPresent(Context context) {
        mCtx = context;
    }

    public void requireCode(String phone) {
        start(REQUIRE_CODE, new UserCenterRequest(mCtx, MrConstants.PWD_URL, MrConstants._PHONE, phone));
    }

    public void findPwd(String phone, String code, String password) {
        start(FIND_PWD, new UserCenterRequest(mCtx, MrConstants.PWD_URL, MrConstants._PHONE, phone,
                MrConstants._VERIFY, code, MrConstants._PASSWORD, password));
    }

    private void start(int task, UserCenterRequest request) {
        // Set before the model runs, so the callbacks can read it.
        currentTask = task;
        if (isViewAttached()) {
            mView.showLoading();
        }
        mModel = new QueryThreeModel(this, request);
        mModel.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        if (isViewAttached()) {
            mView.dismissLoading();
            mView.onPresentSuccess(currentTask, response);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            mView.dismissLoading();
            mView.onPresentError(currentTask, error);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        mView = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void cancelTask(int requestCode) {
        // Reports the cancel error only when the model confirms the cancel and a view is attached.
        // It tags the error with the caller's requestCode rather than currentTask, and it does not
        // call dismissLoading.
        if (mModel != null && mModel.cancelTask() && isViewAttached()) {
            mView.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }
    }
}
