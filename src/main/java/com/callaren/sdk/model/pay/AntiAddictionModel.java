/*
 * Checks a payment against anti-addiction rules and reports to a callback instead of a presenter.
 * An empty reply or a nonzero code calls callback.onFail. A reply with pass status 1 calls
 * callback.onSuccess. Any other pass status uses the reply's status and sub-status to pick a
 * dialog, or no dialog, and leaves the callback uncalled. Dialogs are built with the context held
 * in the request data.
 */
package com.callaren.sdk.model.pay;

import android.text.TextUtils;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.dialog.MrAntiPayWarnDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.PayResponseData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

/**
 * desc：防沉迷模型
 */

public class AntiAddictionModel extends MrViewModel {
    /**
     * Receives every reported outcome. Both onOpSuccess and onOpFail use it without a null check,
     * so it must not be null.
     */
    private MrCallback<PayResponseData> callback;

    public AntiAddictionModel(RequestData requestData, final MrCallback<PayResponseData> callback) {
        // No presenter is given, so outcomes in this class reach the caller only through the
        // callback.
        super(null, requestData);
        this.callback = callback;
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
        } else {
            PayResponseData payResponseData = new PayResponseData(response);
            int code = payResponseData.getCode();
            if (code == 0) {
                //返回正确
                onOpSuccess(payResponseData);
            } else {
                //返回错误
                MrError error = new MrError();
                error.setCode(code);
                error.setMsg(payResponseData.getMsg());
                onOpFail(error);
            }
        }
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        PayResponseData payResponseData = (PayResponseData) responseData;
        // Only pass status 1 counts as passing. Every other value takes the dialog path, and the
        // caller's callback is never called.
        if (payResponseData.getPassStatus() == 1) {
            callback.onSuccess(payResponseData);
        } else {
            String msg = payResponseData.getMsg();
            int status = payResponseData.getStatus();
            int sub_status = payResponseData.getSubStatus();
            int dialogType = -1; //1：不提示任何框 2：提示防沉迷 3：提示实名认证 4：提示大额
            boolean isSocial = false;
            boolean isSocialLimit = false;
            // Example: status 2 with sub-status 2 gives type 3 with isSocial and isSocialLimit
            // both true, so a real-name dialog is shown with both flags set. Status 4 gives type 2
            // with isSocial true. Sub-status is read only for statuses 1, 2 and 5. Any status
            // outside 0 to 5 leaves the type at -1.
            switch (status) {
                case 0:
                    dialogType = 1;
                    break;
                case 1:
                    dialogType = 3;
                    if (sub_status == 2) {
                        isSocialLimit = true;
                    }
                    break;
                case 2:
                    isSocial = true;
                    dialogType = 3;
                    if (sub_status == 2) {
                        isSocialLimit = true;
                    }
                    break;
                case 3:
                    dialogType = 2;
                    break;
                case 4:
                    dialogType = 2;
                    isSocial = true;
                    break;
                case 5:
                    isSocial = true;
                    dialogType = 4;
                    if (sub_status == 2) {
                        isSocialLimit = true;
                    }
                    break;
            }
            // Types -1 and 1 both return with no UI and no callback.
            if (dialogType == -1) {
                //不显示任何提示
                return;
            } else if (dialogType == 1) {
                //不显示UI提示
                return;
            } else if (dialogType == 2) {
                //防沉迷
                MrAntiAddictionLayout.LayoutState layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI, isSocial, isSocialLimit, msg);
                MrAntiAddictionDialog dialog = new MrAntiAddictionDialog(mRequestData.getCtx(), layoutState);
                dialog.show();
            } else if (dialogType == 4) {
                //充值提醒
                MrAntiPayWarnDialog dialog = new MrAntiPayWarnDialog(mRequestData.getCtx(), msg);
                dialog.show();
            } else {
                //实名认证提示
                // The only remaining type is 3, from status 1 or 2.
                MrAntiAddictionLayout.LayoutState layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI_REALNAME, isSocial, isSocialLimit, msg);
                MrAntiAddictionDialog warnDialog = new MrAntiAddictionDialog(mRequestData.getCtx(), layoutState);
                warnDialog.show();
            }
        }
    }

    @Override
    public void onOpFail(MrError error) {
        callback.onFail(error);
    }


}
