/*
 * Queries an account's real-name verification state by uid and username and passes the result to
 * the attached view with the request code given by the caller. Each query builds a new
 * RealNameAuthModel with this presenter as callback. Unlike the login presenters, it never shows
 * or dismisses a loading indicator.
 */
package com.callaren.sdk.present.realname;

import android.app.Activity;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.UserCenterRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.realname.RealNameAuthModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 查询帐号的实名认证状态，结果交给用户中心弹框
 */
public class MrQueryRealnameStatePresent implements MrBasePresent {

    private Activity act;
    private MrBaseView view;
    private RealNameAuthModel model;
    private int requestCode;

    public MrQueryRealnameStatePresent(Activity act) {
        this.act = act;
    }

    /**
     * Accepts the dialog as the view, so the dialog receives onPresentSuccess and onPresentError.
     */
    public void attachDialog(MrUserCenterDialog dialog) {
        attachView(dialog);
    }

    public void doQueryRealnameState(int requestCode, String uid, String username) {
        // Stored before the model starts, so both callbacks tag the result with it; a later query
        // overwrites it.
        this.requestCode = requestCode;
        model = new RealNameAuthModel(this, new UserCenterRequest(act, MrConstants.QUERY_REALNAME_STATE_URL,
                MrConstants._UID, uid, MrConstants._USERNAME, username));
        model.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        if (isViewAttached()) {
            view.onPresentSuccess(requestCode, response);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.onPresentError(requestCode, error);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void cancelTask(int requestCode) {
        // Only asks the model to cancel. The view is not notified, whatever cancelTask returns.
        if (model != null) {
            model.cancelTask();
        }
    }
}
