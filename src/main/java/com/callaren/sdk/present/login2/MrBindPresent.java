/*
 * Binds a phone number to the logged-in account and requests the verification code used for it.
 * doRequireCode (task 31) and doBind (task 32) each show loading and run their own model, kept in
 * separate fields so cancelTask can target one. Results come back through onModelFail and
 * onModelSuccess. Failures are tagged with currentTask and successes with the response type. A
 * successful bind moves the saved local account from the username to the phone number and records
 * username, phone and password in SharedPreferences and the user-info database.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.BindRequest;
import com.callaren.sdk.entity.request.RequestCodeData;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.login.BindModel;
import com.callaren.sdk.model.login.RequestCodeModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

public class MrBindPresent implements MrBasePresent {

    private Context mCtx;
    private MrBaseView mMrBaseView;

    private String mPassword;
    private MrBaseModel mR2BindModel;
    private MrBaseModel mR2CodeModel;


    /**
     * Holds the id of the most recently started request, 31 or 32. Only onModelFail reads it, so a
     * failure is reported under whichever task was started last.
     */
    private int currentTask;


    public MrBindPresent(Context context) {
        mCtx = context;
    }

    public void doBind(String usernameOnPhone, String phone, String password) {
        currentTask = 32;
        // The password is kept here because onModelSuccess reads only username and phone from the
        // bind response and saves this stored password.
        mPassword = password;

        if (isViewAttached()) {
            mMrBaseView.showLoading();
        }

        BindRequest data = new BindRequest(mCtx);
        data.setBindInfo(usernameOnPhone, phone, password);
        mR2BindModel = new BindModel(this, data);
        mR2BindModel.executeTask();
    }

    public void doRequireCode(String phone){
        currentTask = 31;

        if(isViewAttached()){
            mMrBaseView.showLoading();
        }

        // Type.BIND marks the code request as one for binding, unlike the LOGIN type used by
        // MrLoginPresent.
        RequestData data = new RequestCodeData(mCtx, phone, RequestCodeData.Type.BIND);
        mR2CodeModel = new RequestCodeModel(this, data);
        mR2CodeModel.executeTask();
    }



    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("BIND MODEL on fail");
        if (isViewAttached()) {
            mMrBaseView.dismissLoading();
            mMrBaseView.onPresentError(currentTask, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        MrLogger.d("BIND MODEL on success");
        // The answer's type tells which request it ends: a code request may answer after a bind began.
        int task = response instanceof ResponseBindData ? 32 : 31;
        if (isViewAttached()) {
            mMrBaseView.dismissLoading();
            mMrBaseView.onPresentSuccess(task, response);
        }

        // Code-request successes stop here; only a bind result changes stored account data.
        if(task != 32){
            return;
        }

        ResponseBindData bindData = (ResponseBindData) response;
        // The uid is the one saved by the last login, not a value from the bind response, so the
        // database row stays under that uid.
        String uid = SharedPreferenceUtil.getUserId(mCtx);
        String username = bindData.getUsername();
        String phone = bindData.getPhone();

        // For example, binding phone P to user U with password W removes the local entry (U, W)
        // and adds (P, W). The saved account list then logs in with the phone.
        SharedPreferenceUtil.deleteAccount(mCtx, new LocalAccounts.Account(username, mPassword));
        SharedPreferenceUtil.putAccounts(mCtx, new LocalAccounts.Account(phone, mPassword));
        SharedPreferenceUtil.putUsername(mCtx, username);
        SharedPreferenceUtil.putPhone(mCtx, phone);
        SharedPreferenceUtil.putPassword(mCtx, mPassword);

        MrUserInfoDbHelper.AccountInfoEntity mrAccountInfoEntity = new MrUserInfoDbHelper.AccountInfoEntity(uid, username, phone, mPassword);
        MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(mCtx);
        dbHelper.insertAccountInfo(mrAccountInfoEntity);
    }

    @Override
    public void attachView(MrBaseView mrBaseView) {
        this.mMrBaseView = mrBaseView;
    }

    @Override
    public void detachView(MrBaseView mrBaseView) {
        this.mMrBaseView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mMrBaseView != null;
    }

    /**
     * Only ids 31 and 32 cancel anything; other ids leave isCancel false and report nothing to the
     * view.
     */
    @Override
    public void cancelTask(int taskId) {
        boolean isCancel = false;
        switch (taskId) {
            case 31:
                if (mR2CodeModel != null) {
                    MrLogger.d("user cancel the require code task");
                    isCancel = mR2CodeModel.cancelTask();
                }
                break;
            case 32:
                if (mR2BindModel != null) {
                    MrLogger.d("user cancel the bind task");
                    isCancel = mR2BindModel.cancelTask();
                }
                break;
        }
        if (isViewAttached() && isCancel) {
            MrError mrError = new MrError(MrConstants.RESPONSE_FAIL_CODE.CANCEL, "USER CANCEL THE TASK");
            mMrBaseView.onPresentError(taskId, mrError);
        }
    }
}
